/*
 * Activity where the user enters one or two payment cards for the cart, submits them through
 * CartController and returns RESULT_OK to the caller once the save succeeds. The "payment_type"
 * extra sets the title, whether the one/two-card selector is shown, and whether the CEA Pay
 * auto-import flow runs. Two CardBinder instances own the form views. They report back through
 * CardBinderCallback with validation errors, button state and installment reloads, and this
 * activity drives them through setTwoCards, sendCard and loadInstallments. Saved cards go into the
 * session's accountCheckout list, and the duplicate-card checks read that same list.
 */
package com.cysario.appcea.ui.activity.Cart.CardPayment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View

import br.com.pelnenia.appb2c.analytics.ScreenSelector
import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayLibUtils
import br.com.pelnenia.blackjack.ceapay.app.lib.cardData.CeaPayCardData
import br.com.pelnenia.blackjack.ceapay.app.lib.cardData.CeaPayCardDataInterface

import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityCardPaymentBinding
import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.domian.model.CardViewModel
import com.cysario.appcea.domian.model.GiftCardModel
import com.cysario.appcea.domian.model.PaymentModel
import com.cysario.appcea.domian.model.checkout.PaymentTypeClass
import com.cysario.appcea.refactoring.platform.components.dialog.CeaDialog
import com.cysario.appcea.refactoring.platform.components.dialog.CeaDialogUiModel
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType
import com.cysario.appcea.ui.activity.gamification.util.HideCharactersMask
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.Validator
import com.cysario.appcea.util.removeIfCompat
import com.cysario.appcea.util.setDebounceClick
import com.cysario.appcea.util.tracking.TrackingUtils
import com.cysario.appcea.util.tracking.extension.formatDateToExpireDateInput
import com.cysario.appcea.util.tracking.model.AddPaymentInfoStatusEnum
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired

import ela.cea.app.common.util.extension.setSpannableConfiguration
import ela.cea.app.common.util.extension.toNotNullable
import ela.cea.app.common.util.extension.model.TextViewSpannableConfigs

import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

/**
 * Implements CardBinderCallback so both form binders can ask this activity for duplicate-number
 * errors, button state, visibility changes and installment recalculation.
 */
class CardPayment : CAActivity(), CardBinder.CardBinderCallback {
    /**
     * Set in onCreate from the "payment_type" extra. It falls back to credit card when the extra
     * is missing or is not a CheckoutPaymentType.
     */
    private var cardType: CheckoutPaymentType = CheckoutPaymentType.TYPE_CREDIT_CARD

    private lateinit var cardBinderOne: CardBinder
    /**
     * Always assigned in onCreate, yet every use goes through a safe call. cardNumberError reads
     * its number even in single-card mode.
     */
    private var cardBinderTwo: CardBinder? = null

    private lateinit var cardBinderOneView: View
    private lateinit var cardBinderTwoView: View
    /**
     * True only for TYPE_CEA_CARD, and passed only to the first binder.
     */
    private var isCeaCard: Boolean = false
    /**
     * Last list given to checkCeaCard, kept so the CART_PAYMENT_REMOVE flow in onActivityResult
     * can run it again after a re-login.
     */
    private var lastCardToRemove: List<CardViewModel>? = null
    /**
     * Selects single or split payment. The tab buttons set it, and the save and validation paths
     * read it.
     */
    private var twoCards: Boolean = false
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must only be touched from
     * the main thread. The first access, in setContentView, inflates it.
     */
    private val binding: ActivityCardPaymentBinding by lazy(
        LazyThreadSafetyMode.NONE,
    ) { ActivityCardPaymentBinding.inflate(layoutInflater) }
    /**
     * Replaced by the "giftCards" extra when that extra is present. It is sent with every saveCard
     * request.
     */
    private var giftCards: ArrayList<GiftCardModel> = ArrayList()
    /**
     * Resolved eagerly when the activity object is constructed, unlike trackingUtils, which is
     * resolved lazily on first access.
     */
    private val cardPaymentViewModel: CardPaymentViewModel =
        KoinJavaComponent.inject<CardPaymentViewModel>(CardPaymentViewModel::class.java).value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        cardBinderOneView = findViewById(R.id.rlCardFormOne)
        cardBinderTwoView = findViewById(R.id.rlCardFormTwo)

        setSupportActionBar(binding.toolbarCard)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        with(binding.toolbarCard) {
            setTitleTextColor(Color.WHITE)
            setSubtitleTextColor(Color.WHITE)
        }

        // The safe cast turns a wrong or missing extra into null, so the elvis default applies
        // instead of throwing.
        cardType = (intent.getSerializableExtra("payment_type") as? CheckoutPaymentType)
            ?: CheckoutPaymentType.TYPE_CREDIT_CARD

        // Only the CEA Pay branch registers the auto-import observer. Only the CEA card branch
        // sets isCeaCard before the first binder is built.
        when (cardType) {
            CheckoutPaymentType.TYPE_CEA_PAY -> {
                supportActionBar?.title = applicationContext?.getString(R.string.newCEAPay)
                observeAutoImportLiveData()
            }
            CheckoutPaymentType.TYPE_CEA_CARD -> {
                supportActionBar?.title = applicationContext?.getString(R.string.newCreditCardCea)
                isCeaCard = true
            }
            else -> {
                supportActionBar?.title = applicationContext?.getString(R.string.newCreditCard)
            }
        }

        // Built after the when block because it needs the isCeaCard value decided there.
        cardBinderOne =
            CardBinder(
                trackingUtils = trackingUtils,
                context = this,
                cardView = cardBinderOneView,
                creditCardView = binding.rlCreditCardView,
                twoCard = false,
                ceaCard = isCeaCard,
                isCeaPay = cardType == CheckoutPaymentType.TYPE_CEA_PAY,
            )
        // The second binder is built without the ceaCard and isCeaPay arguments that the first
        // binder gets.
        cardBinderTwo = CardBinder(trackingUtils, this, cardBinderTwoView, binding.rlCreditCardView, true)

        // giftCards keeps its empty list unless the extra holds a list.
        intent?.extras?.also {
            it.getParcelableArrayList<GiftCardModel>("giftCards")?.also { giftCardList ->
                giftCards = giftCardList
            }
        }
        // Must run after cardType is resolved, since it decides whether the selector is visible.
        togglePossibleCeaCard()
        binding.btnOneCard.setDebounceClick {
            oneCardClick()
        }
        binding.btnTwoCard.setDebounceClick {
            twoCardClick()
        }
        binding.btnAddCardCredit.setDebounceClick {
            addCardClick()
        }
        binding.btnCancelCard.setDebounceClick {
            cancelCardClick()
        }
        binding.btnOkCard.setDebounceClick {
            okCardClick()
        }
    }

    fun addCardClick() {
        Validator.isAskingFocus = true
        currentFocus?.clearFocus()

        // The second form is validated only in two-card mode, because the || short-circuits
        // otherwise. Validator.isAskingFocus stays true during these checks and is reset
        // afterwards, whether or not they pass.
        if (cardBinderOne.validateFields()) {
            if (!twoCards || (cardBinderTwo?.validateFields() == true)) {
                changeVisibility(false)
                val selectedCards: ArrayList<CardViewModel> = ArrayList()
                // saveCard can return null, and that form then adds nothing. sendCard may
                // therefore receive one card or an empty list.
                cardBinderOne.saveCard()?.also { cardViewModel ->
                    selectedCards.add(cardViewModel)
                }
                if (twoCards) {
                    cardBinderTwo?.saveCard()?.also { cardViewModel ->
                        selectedCards.add(cardViewModel)
                    }
                }
                sendCard(true, selectedCards)
            }
        }
        Validator.isAskingFocus = false
    }

    fun cancelCardClick() {
        changeVisibility(false)
    }

    /**
     * Passing false also marks the add button selected and focusable, so hiding the panel leaves
     * the button in its active state.
     */
    override fun changeVisibility(status: Boolean) {
        if (status) {
            binding.rlAddNewCard.visibility = View.VISIBLE
        } else {
            binding.rlAddNewCard.visibility = View.GONE
            binding.btnAddCardCredit.isSelected = true
            binding.btnAddCardCredit.isFocusable = true
            binding.btnAddCardCredit.isFocusableInTouchMode = true
        }
    }

    /**
     * Called by the binders as their fields change; the selected state reflects form validity.
     */
    override fun enableAdd(isValid: Boolean) {
        binding.btnAddCardCredit.isSelected = isValid
    }

    /**
     * A number already in the session's accountCheckout wins over the equality check. For example,
     * if both forms hold the same unsaved number, the first branch fails and the second returns
     * card_number_duplicated_error. The isNotEmpty guard keeps two empty forms from being reported
     * as duplicates.
     */
    override fun cardNumberError(): String? {
        val card1 = cardBinderOne.cardNumber
        val card2 = cardBinderTwo?.cardNumber
        return when {
            isDuplicatedCard(card1) || isDuplicatedCard(card2 ?: "") -> {
                getString(R.string.card_associated_error)
            }
            card1.isNotEmpty() && card1 == card2 -> {
                getString(R.string.card_number_duplicated_error)
            }
            else -> null
        }
    }

    /**
     * Same save path as addCardClick, but neither form is validated first.
     */
    fun okCardClick() {
        changeVisibility(false)
        val selectedCards: ArrayList<CardViewModel> = ArrayList()
        cardBinderOne.saveCard()?.also {
            selectedCards.add(it)
        }
        if (twoCards) {
            cardBinderTwo?.saveCard()?.also {
                selectedCards.add(it)
            }
        }
        sendCard(true, selectedCards)
    }

    /**
     * The second binder is reset through clearCard before the tabs are redrawn.
     */
    fun oneCardClick() {
        twoCards = false
        cardBinderTwo?.also {
            it.clearCard()
        }
        changeTabCard()
    }

    fun twoCardClick() {
        twoCards = true
        changeTabCard()
    }

    /**
     * Redraws the tab state from twoCards. Alpha marks the active tab, and the viewCard1/viewCard2
     * underline, the divider and the form titles follow it.
     */
    private fun changeTabCard() {
        if (!twoCards) {
            binding.btnAddCardCredit.setTitle(R.string.add, R.string.card_singular)
            cardBinderOne.setOneCard()
            cardBinderTwoView.visibility = View.GONE
            binding.rlOneCard.alpha = 1.0f
            binding.rlTwoCard.alpha = 0.5f
            binding.viewCard1.visibility = View.VISIBLE
            binding.viewCard2.visibility = View.GONE
            binding.rlDivider.visibility = View.GONE

            binding.rlCardFormOne.apply {
                this.tvTitleCard.text = getString(R.string.first_card_data)
                this.tvTitleCard.visibility = View.GONE
            }
            binding.rlCardFormTwo.apply {
                this.tvTitleCard.text = getString(R.string.second_card_data)
                this.tvTitleCard.visibility = View.GONE
            }
            cardBinderTwoView.visibility = View.GONE
        } else {
            binding.btnAddCardCredit.setTitle(R.string.add, R.string.cards, true)
            val spannableText = createSpannablePatterns()
            // Starts a split-installment request every time two-card mode is drawn. The options
            // reach the binders asynchronously, after the titles below are already set.
            getPaymentTwoCards()
            binding.rlCardFormOne.apply {
                this.tvTitleCard.text = getString(R.string.first_card_data)
                this.tvTitleCard.visibility = View.VISIBLE
                this.tvTitleCard.setSpannableConfiguration(
                    spannableText.first,
                )
            }

            binding.rlCardFormTwo.apply {
                this.tvTitleCard.text = getString(R.string.second_card_data)
                this.tvTitleCard.visibility = View.VISIBLE
                this.tvTitleCard.setSpannableConfiguration(
                    spannableText.second,
                )
            }
            cardBinderTwoView.visibility = View.VISIBLE
            binding.rlOneCard.alpha = 0.5f
            binding.rlTwoCard.alpha = 1.0f
            binding.viewCard1.visibility = View.GONE
            binding.viewCard2.visibility = View.VISIBLE
            binding.rlDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Runs after a successful save that contains "401" cards, and finishes the activity once no
     * deletions remain pending. Cards with an empty accountId replace the session's "401" entry
     * right away. Cards with an accountId are first deleted on the server and replaced on success.
     * For example, with one card with accountId "a" and one without, pending starts at 1 and the
     * activity finishes in the first deletion's onSuccess.
     */
    private fun checkCeaCard(cardViewModel: List<CardViewModel>) {
        lastCardToRemove = cardViewModel
        // Only cards that need a server deletion are counted. This count is what the success
        // callbacks bring down to zero.
        var pending = cardViewModel.count { it.paymentSystem == "401" && it.accountId.isNotEmpty() }
        cardViewModel.forEach {
            if (it.paymentSystem == "401") {
                if (it.accountId.isEmpty()) {
                    updateCeaCardFromAccountCheckout(it)
                } else {
                    showLoading()
                    // Each deletion runs under its own loading indicator, and its success callback
                    // updates the session and decrements the shared counter.
                    CartController().legacyDeleteAccount(object : AskLoginOnSessionExpired.DismissListener {
                        override fun onDismiss() {
                            hideLoading()
                        }
                    }, this, it.accountId, object : ServerCallback.BackBoolean {
                        override fun onSuccess(result: Boolean?) {
                            hideLoading()
                            updateCeaCardFromAccountCheckout(it)
                            pending--
                            if (pending == 0) {
                                setResult(RESULT_OK)
                                finish()
                            }
                        }

                        override fun onFailure(error: AppError) {
                            hideLoading()
                            // A failed deletion shows the error without touching pending, so the
                            // activity stays open.
                            showMessage(binding.rlCreditCardView, error)
                        }
                    })
                }
            }
        }
        // Covers the case where no card needed deletion. Then the result is set and the activity
        // finishes right away.
        if (pending == 0) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Builds one spannable rule per form title, so the "first card" and "second card" phrases are
     * drawn in black inside each title.
     */
    private fun createSpannablePatterns(): Pair<List<TextViewSpannableConfigs>, List<TextViewSpannableConfigs>> {
        val spannableList1 = ArrayList<TextViewSpannableConfigs>().apply {
            add(
                TextViewSpannableConfigs(
                    pattern = getString(R.string.first_card),
                    color = R.color.black,
                ),
            )
        }

        val spannableList2 = ArrayList<TextViewSpannableConfigs>().apply {
            add(
                TextViewSpannableConfigs(
                    pattern = getString(R.string.second_card),
                    color = R.color.black,
                ),
            )
        }

        return spannableList1 to spannableList2
    }

    /**
     * With fewer than two two-card installment options, both binders go back to single-card mode. Otherwise
     * card one gets the first option's value and card two the second's, and both receive the full
     * option list.
     */
    private fun getPaymentTwoCards() {
        // Every exit path, including a session-expired dismissal, hides the loading indicator
        // started here.
        showLoading()
        CartController().paymentTwoCard(object : AskLoginOnSessionExpired.DismissListener {
            override fun onDismiss() {
                hideLoading()
            }
        }, this, null, object : ServerCallback.BackPayment {
            override fun onSuccess(result: PaymentModel?) {
                hideLoading()
                // With exactly two or more options, index 0 feeds card one and index 1 feeds card
                // two, so a list of one cannot be split.
                if (result?.installmentOptionsTwoCreditCards == null ||
                    result.installmentOptionsTwoCreditCards.size < 2
                ) {
                    cardBinderOne.setTwoCards(twoCards = false)
                    cardBinderTwo?.setTwoCards(twoCards = false)
                    return
                }

                cardBinderOne.setTwoCards(
                    twoCards = true,
                    value = result.installmentOptionsTwoCreditCards[0].value,
                    installments = result.installmentOptionsTwoCreditCards,
                )
                cardBinderTwo?.setTwoCards(
                    twoCards = true,
                    value = result.installmentOptionsTwoCreditCards[1].value,
                    installments = result.installmentOptionsTwoCreditCards,
                )
            }

            override fun onFailure(error: AppError) {
                hideLoading()
                showMessage(binding.rlCreditCardView, error)
            }
        })
    }

    /**
     * Plain string equality against the card numbers stored in the session, with no normalization
     * of the input.
     */
    private fun isDuplicatedCard(cardNumber: String): Boolean {
        val accountCheckout = SessionManager.getInstance(this).accountCheckout
        return accountCheckout.any { it.cardNumber == cardNumber }
    }

    private fun observeAutoImportLiveData() {
        // The observer is tied to this activity's lifecycle and is registered before
        // validateAutoImport, so the value that call produces reaches it. True opens the import
        // dialog; false only records a screen view.
        cardPaymentViewModel.showAutoImportDialogLiveData.observe(this) { showAutoImport ->
            if (showAutoImport) {
                val autoImportDialog = CeaDialog(
                    uiModel = CeaDialogUiModel(
                        title = getString(R.string.ceapay_auto_import_dialog_title),
                        description = getString(R.string.ceapay_auto_import_dialog_desc),
                        primaryButtonText = getString(R.string.ceapay_auto_import_dialog_confirm),
                        secondaryButtonText = getString(R.string.ceapay_auto_import_dialog_cancel),
                        screenSelector = ScreenSelector.CEA_PAY_DIALOG_CARD_AUTO_IMPORT,
                        primaryButtonAction = {
                            trackingUtils.trackCeaPayAutoImportEvent("desejo-cadastrar")
                            requestCeaPayCardAttributes()
                        },
                        secondaryButtonAction = {
                            trackingUtils.trackCeaPayAutoImportEvent("agora-nao")
                        },
                    ),
                    onCloseCallback = {
                        trackingUtils.trackCeaPayAutoImportEvent("fechar-cadastro-cea-pay")
                    },
                )
                autoImportDialog.show(
                    supportFragmentManager,
                    "CeaPayAutoImportDialog",
                )
            } else {
                trackingUtils.screenView("/checkout/forma-pagamento/cartao-cea-pay")
            }
        }
        // Triggers the check whose answer the observer above receives.
        cardPaymentViewModel.validateAutoImport()
    }

    /**
     * Opens the CEA Pay library flow for the logged-in user's document and feeds the returned card
     * into the first form.
     */
    fun requestCeaPayCardAttributes() {
        CeaPayLibUtils.getCardInfo(
            context = this,
            loginFlow = CeaPayLibUtils.CardInfoDetails.FULL_CARD_DATA,
            cpf = session.user.document.orEmpty(),
            callback = object : CeaPayCardDataInterface {
                override fun onCardResponse(resultData: CeaPayCardData) {
                    setCardAutoImportData(
                        name = resultData.holderName,
                        cardNumber = resultData.cardNumber,
                        document = session.user.document,
                        date = resultData.expireDate,
                        cvv = resultData.cvv,
                    )
                }

                // Leaving the external flow keeps the form as it is.
                override fun onExitFlow() {}
                override fun onChooseAnotherPaymentMethod() {
                    finish()
                }
            },
        )
    }

    /**
     * Saves the given cards on the cart and branches on goCheckout. True updates the session list
     * and closes the screen with RESULT_OK. False only pushes the split values back into the
     * binders and optionally reloads one binder's installments. Any failure is tracked as FAILURE
     * and shown as a message.
     */
    private fun sendCard(
        goCheckout: Boolean,
        card: List<CardViewModel>,
        showInstallments: Boolean = false,
        secondCard: Boolean? = null,
    ) {
        showLoading()
        // Shadows the isCeaCard field: this one comes from the cards being sent, not from the
        // screen type.
        val isCeaCard = card.any { cardViewModel ->
            cardViewModel.paymentSystem == "401"
        }
        val isCeaPay = card.any { cardViewModel ->
            cardViewModel.paymentSystem == "403"
        }
        // Read before the request, so the analytics event reports the cart as it stood when the
        // cards were sent.
        val cartModel = SessionManager.getInstance(this).cart
        CartController().saveCard(object : AskLoginOnSessionExpired.DismissListener {
            override fun onDismiss() {
                hideLoading()
            }
        }, this, card, giftCards, object : ServerCallback.BackPayment {
            override fun onSuccess(result: PaymentModel) {
                // Brand code from the first payment returned, or an empty string when there is
                // none.
                val cardBrandCode = result.payments.firstOrNull()?.paymentSystem?.let { paymentSystem ->
                    PaymentTypeClass.convert(paymentSystem)
                }.orEmpty()
                TrackingUtils.newInstance(this@CardPayment, firebaseAnalytics)
                    .addPaymentInfo(cartModel, cardBrandCode, AddPaymentInfoStatusEnum.SUCCESS)
                hideLoading()
                if (goCheckout) {
                    // If the list holds both "401" and "403" cards, the "401" branch is taken and
                    // the "403" handling is skipped.
                    if (isCeaCard) {
                        checkCeaCard(card.selectAll())
                        // checkCeaCard decides when to set RESULT_OK and finish, so this return
                        // skips the finish below.
                        return
                    } else if (isCeaPay) {
                        card.find { it.paymentSystem == "403" }?.also {
                            updateCeaPayFromAccountCheckout(it)
                        }
                    } else {
                        // selectAll marks every sent card selected before each one is added to the
                        // session list.
                        card.selectAll().forEach {
                            SessionManager.getInstance(this@CardPayment).addAccountCheckout(it)
                        }
                    }
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // Index 0 goes to card one and index 1 to card two, as strings. If the
                    // response has a single option, value2 stays empty and card two is not
                    // updated.
                    val value1 = result.installmentOptionsTwoCreditCards?.getOrNull(0)?.value?.toString().orEmpty()
                    if (value1.isNotEmpty()) {
                        cardBinderOne.sendCard(value1, result)
                    }
                    val value2 = result.installmentOptionsTwoCreditCards?.getOrNull(1)?.value?.toString().orEmpty()
                    if (value2.isNotEmpty()) {
                        cardBinderTwo?.sendCard(value2, result)
                    }
                    // Installments reload only when requested and secondCard is non-null. true
                    // reloads the second binder and false the first.
                    if (showInstallments) {
                        secondCard?.let { hasSecond ->
                            if (hasSecond) {
                                cardBinderTwo?.loadInstallments()
                            } else {
                                cardBinderOne.loadInstallments()
                            }
                        }
                    }
                }
            }

            override fun onFailure(error: AppError) {
                TrackingUtils.newInstance(this@CardPayment, firebaseAnalytics)
                    .addPaymentInfo(cartModel, status = AddPaymentInfoStatusEnum.FAILURE)
                hideLoading()
                showMessage(binding.rlCreditCardView, error)
            }
        })
    }

    /**
     * Fills the first form with data from the auto-import flow and locks it, unless the card is
     * already stored.
     */
    private fun setCardAutoImportData(
        name: String?,
        cardNumber: String?,
        document: String?,
        date: String?,
        cvv: String?,
    ) {
        // A null live-data value counts as false.
        val autoImportValidation = cardPaymentViewModel.showAutoImportDialogLiveData.value ?: false

        // All three conditions must hold to stop the import. A duplicate number on a screen where
        // the dialog was not offered still fills the form.
        if (isDuplicatedCard(cardNumber ?: "") && autoImportValidation && cardBinderOne.isCeaPay()) {
            showDialogDuplicatedCeaPayCard(cardLastNumbers = cardNumber?.takeLast(4).orEmpty())
            return
        }

        // The masks are set before setText, so the imported number and document appear masked from
        // the start.
        cardBinderOne.binding.etAddCardNumber
            .transformationMethod = HideCharactersMask(HideCharactersMask.HideCharactersMaskType.CREDIT_CARD)
        cardBinderOne.binding.etAddCardDocument
            .transformationMethod = HideCharactersMask(HideCharactersMask.HideCharactersMaskType.CPF)
        cardBinderOne.binding.etAddCardName.setText(name)
        cardBinderOne.binding.etAddCardNumber.setText(cardNumber)
        cardBinderOne.binding.etAddCardDocument.setText(document)
        // The expiry date is converted to the input format, and the field is left untouched when
        // the date is null.
        date?.formatDateToExpireDateInput()?.also {
            cardBinderOne.binding.etAddCardDateVal.setText(it)
        }
        cardBinderOne.binding.etAddCardCodeSecurity.setText(cvv)
        cardBinderOne.blockFields()

        showSuccessMessage(R.string.ceapay_auto_import_card_success)
        trackingUtils.trackCeaPayAutoImportEvent(
            label = "sucesso",
            action = "cadastro-do-cartao",
        )
    }

    private fun showDialogDuplicatedCeaPayCard(cardLastNumbers: String) {
        // Shows the dialog one second later on the main looper, not immediately.
        Handler(Looper.getMainLooper()).postDelayed({
            showDuplicatedCeaPayCardDialog(cardLastNumbers)
        }, 1000)
    }

    private fun showDuplicatedCeaPayCardDialog(cardLastNumbers: String) {
        val autoImportDialog = CeaDialog(
            uiModel = CeaDialogUiModel(
                title = getString(R.string.ceapay_auto_import_duplicated_card_dialog_title),
                description = getString(R.string.ceapay_auto_import_duplicated_card_dialog_description, cardLastNumbers),
                primaryButtonText = getString(R.string.ceapay_auto_import_duplicated_card_dialog_button),
                screenSelector = ScreenSelector.CEA_PAY_DIALOG_DUPLICATED_CARD,
                primaryButtonAction = { finish() },
            ),
        )

        autoImportDialog.show(supportFragmentManager, "CeaPayAutoImportDuplicatedCardDialog")
    }

    /**
     * Both CEA payment types are limited to one card, so the one/two-card selector is hidden for
     * them.
     */
    private fun togglePossibleCeaCard() {
        binding.lnCards.visibility =
            if ((cardType == CheckoutPaymentType.TYPE_CEA_CARD) ||
                (cardType == CheckoutPaymentType.TYPE_CEA_PAY)
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Works on a copy of the session list, removes every "401" entry and appends the new card, so
     * afterwards only this "401" card remains. The copy is then written back.
     */
    private fun updateCeaCardFromAccountCheckout(cardViewModel: CardViewModel) {
        val accountCheckout =
            SessionManager
                .getInstance(this)
                .accountCheckout
                .toMutableList()

        accountCheckout.removeIfCompat {
            it.paymentSystem == "401"
        }
        accountCheckout.add(cardViewModel)

        SessionManager
            .getInstance(this)
            .setAccountCheckout(accountCheckout)
    }

    /**
     * Existing "403" entries are kept but deselected, and the new card is appended as the selected
     * one. The list is a copy, but its elements are the session's own objects, so clearing
     * isSelected changes them directly.
     */
    private fun updateCeaPayFromAccountCheckout(cardViewModel: CardViewModel) {
        val accountCheckout =
            SessionManager
                .getInstance(this)
                .accountCheckout
                .toMutableList()

        accountCheckout
            .filter {
                it.paymentSystem == "403"
            }
            .forEach {
                it.isSelected = false
            }

        cardViewModel.isSelected = true
        accountCheckout.add(cardViewModel)

        SessionManager
            .getInstance(this)
            .setAccountCheckout(accountCheckout)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only results for request code 900 are handled here. Any other code goes straight to
        // super.
        if (requestCode == 900) {
            hideLoading()
            if (resultCode == RESULT_OK) {
                // Flow stored by the session-expired login screen; unknown names fall back to null
                val flow = data?.extras?.let { extras ->
                    extras.getString("EXTRA_SESSION_EXPIRED_FLOW")?.let { flowName ->
                        try {
                            OnSessionExpired.Flow.valueOf(flowName)
                        } catch (e: IllegalArgumentException) {
                            Log.d("BundleExtension", null, e)
                            null
                        }
                    } ?: OnSessionExpired.Flow.DEFAULT
                }
                // An unknown flow name also ends as DEFAULT, because the elvis wraps the whole
                // lookup. flow is null only when the result carries no extras, and both cases fall
                // to hideLoading.
                when (flow) {
                    // Each flow repeats the request that was interrupted. CART_PAYMENT_REMOVE can
                    // only repeat when a card list was kept.
                    OnSessionExpired.Flow.CART_PAYMENT_SAVE -> addCardClick()
                    OnSessionExpired.Flow.CART_PAYMENT_TWO_CARD_SAVE -> getPaymentTwoCards()
                    OnSessionExpired.Flow.CART_PAYMENT_REMOVE ->
                        lastCardToRemove?.also {
                            checkCeaCard(it)
                        } ?: hideLoading()
                    else -> hideLoading()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // CardBinderCallback
    override fun reloadInstallments(
        value: Double,
        secondCard: Boolean,
        showInstallments: Boolean,
    ) {
        // A change reported by the second card sets the first binder's value, and a change from
        // the first card sets the second's. Both current cards are then re-sent without going to
        // checkout.
        if (secondCard) {
            cardBinderOne.setValue(value)
        } else {
            cardBinderTwo?.setValue(value)
        }
        // getCard(false) of either binder may be null, and toNotNullable keeps only the non-null
        // cards.
        sendCard(
            false,
            mutableListOf(cardBinderOne.getCard(false), cardBinderTwo?.getCard(false)).toNotNullable(),
            showInstallments,
            secondCard,
        )
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // setResult runs after super.onBackPressed.
        super.onBackPressed()
        setResult(RESULT_CANCELED)
    }

    // Android
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Mutates every element in place and returns the same list, so callers see the selection on
     * the original objects.
     */
    fun List<CardViewModel>.selectAll(): List<CardViewModel> {
        forEach {
            it.isSelected = true
        }
        return this
    }

    /**
     * Lazy Koin injection, first resolved when onCreate passes it to the binders.
     */
    private val trackingUtils: TrackingUtils by inject()

    companion object {
        private const val NONE = -1
    }
}
