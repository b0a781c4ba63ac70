/*
 * Runs the checkout payment step. It loads payment options from the server through CartController
 * and builds one list per tab: credit cards, lCeaCard and lCeaPay, plus single generated entries
 * for bank slip and Pix. The user's choices go into lAccountCheckoutPayment, covering selection,
 * CVV, installments and split amounts, and that list is copied to SessionManager each time it
 * changes. start calls getPaymentCheckout, and its success callback fills the option bar, gift
 * cards, saved accounts and credits. Each user action changes the shared lists and then calls
 * validateConfirmBtn. confirmOnClick saves with sendPaymentCheckout and, on success, ends the
 * screen. The twoCards flag switches to a split across two credit cards, whose amounts come from
 * paymentTwoCard and reloadPaymentDataTwoCards.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.CeaPayStimulus
import br.com.pelnenia.core.remoteConfig.model.PixConfiguration
import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.CeAApplication
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.domian.model.CardViewModel
import com.cysario.appcea.domian.model.CheckoutInstallments
import com.cysario.appcea.domian.model.CreditViewModel
import com.cysario.appcea.domian.model.GiftCardModel
import com.cysario.appcea.domian.model.InstallmentsViewModel
import com.cysario.appcea.domian.model.PaymentModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.checkout.PaymentTypeClass
import com.cysario.appcea.refactoring.feature.ceapay.domain.GetCeaPayUserStatusUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.ShouldShowCeaPayAutoImportDialog
import com.cysario.appcea.refactoring.feature.ceapay.domain.ShowUserLimitUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.ActivationDidUseCard
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.ActivationNeverUsedCard
import com.cysario.appcea.ui.activity.Cart.CardPayment.CardPayment
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType
import com.cysario.appcea.ui.util.pixRemoteToggleValidation
import com.cysario.appcea.util.CurrencyFormatter
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.ValueFormatter
import com.cysario.appcea.util.removeIfCompat
import com.cysario.appcea.util.tracking.TrackingUtils
import com.cysario.appcea.util.tracking.model.AddPaymentInfoStatusEnum
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired
import ela.cea.app.common.util.Locale
import ela.cea.app.common.util.extension.addIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

/**
 * Keeps all mutable payment state for one checkout screen and gets session, use cases, tracking
 * and remote config from Koin. context must be an AppCompatActivity, because sendPaymentCheckout
 * and removePaymentMethods cast it to build the session-expired handler.
 */
@Suppress("TooManyFunctions")
class CheckoutPaymentPresenter(
    internal val context: Context,
    internal val view: CheckoutPaymentContract.View
) : CheckoutPaymentContract.Presenter,
    KoinComponent {

    /**
     * Gates the CEA pay option and its stimulus per user email under the key "ceapay", both in
     * initPaymentOptionsComponent and in loadPayment.
     */
    private val featureToggle = FeatureToggle().newInstance()
    private val sessionManager: SessionManager by inject()
    private val ceaPayUserStatusUseCase: GetCeaPayUserStatusUseCase by inject()
    private val trackingUtils: TrackingUtils by inject()

    /**
     * updateValue sets this to true so that changeValue() resends the split in two-card mode.
     * reloadPaymentDataTwoCards clears it again.
     */
    private var changeValue: Boolean = false

    /**
     * While true, every successful load of the payment options goes back to one-card mode through
     * oneCardOnClick(false). The shown code never assigns it.
     */
    private var firstTimeLoading: Boolean = true
    /**
     * Gift cards applied to the order. updateGift replaces the whole list with the server's
     * version, and every save sends it. addGiftCard only adds while the list holds fewer than 3,
     * so 3 is the most.
     */
    private var giftCards: MutableList<GiftCardModel> = ArrayList()
    /**
     * Credits the user chose. Every save sends them, and loadCredit uses their ids to mark the
     * server's credits as in use.
     */
    private var lCreditViewModel: MutableList<CreditViewModel> = mutableListOf()
    /**
     * Tab lists. lCard holds accounts whose paymentSystem is neither "401" nor "403", lCeaCard
     * holds only "401" and lCeaPay only "403". They are filled lazily by togglePaymentMethods,
     * loadCardsSaved and loadPayment, and selectCard refreshes them from the view.
     */
    private var lCard: MutableList<CardViewModel>? = null
    private var lCeaCard: MutableList<CardViewModel>? = null
    internal var lCeaPay: MutableList<CardViewModel>? = null
    /**
     * Working list of the payment being built. It holds every card of the active tab, selected or
     * not, and only entries with isSelected count as chosen. It starts from the session copy, and
     * validateConfirmBtn and sendPaymentCheckout write it back after changes. Many paths use !! on
     * it, so they assume it is not null.
     */
    private var lAccountCheckoutPayment: MutableList<CardViewModel>? =
        SessionManager.getInstance(context).accountCheckout
    /**
     * Last response of getPaymentCheckout. Several paths use !! on it, so they can only run after
     * that first load has succeeded.
     */
    private var objPayment: PaymentModel? = null
    private lateinit var selecteds: List<CardViewModel>
    /**
     * Read once when the presenter is built. totalizers.totalValue is the order total that gift
     * coverage, the Pix and bank slip amounts and the card splits are measured against.
     */
    private var cartViewModel: CartModel = SessionManager.getInstance(context).cart

    /**
     * Remembered before a removal starts, so that removeCardAfterSessionIsReinstated can repeat it
     * after the user logs in again.
     */
    private var lastCardSelectedToRemove: CardViewModel? = null
    private var lastCardSelectedPosition: Int? = null

    /**
     * Decides which tab list selectCard, setCondition, updateList and loadCardsSaved work on. It
     * is set to null when gift cards cover the whole total.
     */
    private var paymentTypeSelected: CheckoutPaymentType? = null

    /**
     * When true, the payment is split across two credit cards. This changes validation,
     * installment lookup, how many cards can be selected and which server options are read.
     */
    private var twoCards: Boolean = false

    private val remoteConfig: FirebaseRemoteConfigProvider by inject()

    /**
     * Parsed with Gson from the remote config key "ceaPayStimulus" on first access. Only its
     * settings are passed on, to the stimulus toast.
     */
    private val ceaPayStimulus: CeaPayStimulus? by lazy {
        Gson().fromJson<CeaPayStimulus>(
            remoteConfig.getString("ceaPayStimulus"),
            object : TypeToken<CeaPayStimulus>() {}.type
        )
    }

    private val shouldShowCeaPayAutoImportDialogImpl: ShouldShowCeaPayAutoImportDialog by inject()

    private val showUserLimitUseCase: ShowUserLimitUseCase by inject()

    /**
     * Asks for confirmation only on the CEA card tab when a CEA card already exists, either as a
     * "401" account in the checkout list or as an entry in lCeaCard. On any other tab, or with no
     * CEA card yet, the add-card screen opens directly. For example, on the credit card tab it
     * always opens straight away.
     */
    override fun addCardOnClick() {
        val ceaCardAccount = lAccountCheckoutPayment?.firstOrNull { it.paymentSystem == "401" }
        val requestAddCardIntent = (ceaCardAccount == null && lCeaCard.isNullOrEmpty()) ||
            paymentTypeSelected != CheckoutPaymentType.TYPE_CEA_CARD

        if (requestAddCardIntent) {
            showAddCardActivity()
        } else {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(context.getString(R.string.confirm_new_cea_card))
            builder.setPositiveButton(context.getString(R.string.confirm_new_cea_card_yes)) { _, _ ->
                showAddCardActivity()
            }
            builder.setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            builder.create().show()
        }
    }

    override fun addItemCredit(creditViewModel: CreditViewModel) {
        lCreditViewModel.add(creditViewModel)
    }

    /**
     * Undoes a selection in two places. In the view's credit card list, the card with the same
     * cardNumber loses its selection and CVV, and the list is pushed back. The account is then
     * removed from the checkout list, and the confirm button is revalidated.
     */
    fun cancelSelection(account: CardViewModel) {
        val creditCardList = view.getCreditCardList()

        creditCardList?.forEach {
            if (it.cardNumber == account.cardNumber) {
                it.isSelected = false
                it.validationCode = ""
            }
        }
        creditCardList?.let {
            view.setCreditCardList(it)
        }

        // When both sides carry paymentSystem "401", accounts are matched by accountId, so entries
        // that share a cardNumber stay apart. All other accounts are matched by cardNumber, and
        // every match is removed.
        lAccountCheckoutPayment?.removeIfCompat {
            if (it.paymentSystem.isNotEmpty() &&
                account.paymentSystem.isNotEmpty() &&
                it.paymentSystem == account.paymentSystem &&
                it.paymentSystem == "401"
            ) {
                it.accountId == account.accountId
            } else {
                it.cardNumber == account.cardNumber
            }
        }

        validateConfirmBtn(lAccountCheckoutPayment)
    }

    /**
     * Reloads the working list from the session first, because validateConfirmBtn keeps the
     * session copy up to date after each change.
     */
    override fun confirmOnClick() {
        lAccountCheckoutPayment = SessionManager.getInstance(context).accountCheckout

        if (lAccountCheckoutPayment != null && lAccountCheckoutPayment!!.isNotEmpty() || giftCards.isNotEmpty() || lCreditViewModel.isNotEmpty()) {
            val cardsSelected = lAccountCheckoutPayment!!.filter {
                it.isSelected
            }

            // Only the first selected entry decides whether a CVV is needed. Bank slip "6", CEA
            // card "401" and Pix "125" skip the check. For any other system the first selected
            // card, and the second one if there are two, need at least 3 CVV characters. For
            // example, a credit card with CVV "12" shows the error and nothing is saved.
            cardsSelected.firstOrNull()?.let {
                if (it.paymentSystem != "6" &&
                    it.paymentSystem != "401" &&
                    it.paymentSystem != "125" &&
                    (it.validationCode.length < 3 ||
                        (cardsSelected.size > 1 && cardsSelected[1].validationCode.length < 3))
                ) {
                    view.showErrorMessage(context.getString(R.string.error_type_cvv))
                    return
                }

                // Launches the auto-fill coroutine for CEA pay cards and returns at once, so the
                // save below does not wait for it.
                if (it.paymentSystem == "403") {
                    setupCeaPayAutoFill()
                }
            }
            sendPaymentCheckout(false, true)
        }
    }

    /**
     * In two-card mode, also clears the entry with the same cardNumber in the checkout list. The
     * return value says whether more than one entry remains, and it needs lAccountCheckoutPayment
     * to be non-null.
     */
    fun deselectCard(cardViewModel: CardViewModel): Boolean {
        if (twoCards) {
            lAccountCheckoutPayment?.firstOrNull { cardViewModel.cardNumber == it.cardNumber }?.isSelected =
                false
        }

        cardViewModel.isSelected = false

        return lAccountCheckoutPayment!!.size > 1
    }

    fun getContext(): Context {
        return context
    }

    /**
     * Returns the installment choices for one card, or an empty list when nothing matches. In
     * one-card mode it takes the first option with the same paymentSystem, which needs objPayment
     * to be loaded. In two-card mode both cards can share a paymentSystem, so the option's amount
     * must also equal the card's value or installmentsValue. For example, cards of 60.0 and 40.0
     * on the same system each find their own option.
     */
    fun getInstallmentsByPaymentSystem(cardViewModel: CardViewModel): List<InstallmentsViewModel> {
        val installments: MutableList<InstallmentsViewModel> = ArrayList()

        if (!twoCards) {
            val installmentOptions = objPayment!!.installmentOptions

            for (i in installmentOptions.indices) {
                val paymentSystem = installmentOptions[i].paymentSystem

                if (cardViewModel.paymentSystem == paymentSystem) {
                    installments.addAll(installmentOptions[i].installments)
                    break
                }
            }
        } else {
            val installmentOptions =
                objPayment?.installmentOptionsTwoCreditCards?.firstOrNull { checkoutInstallments ->
                    checkoutInstallments.paymentSystem == cardViewModel.paymentSystem && (
                        checkoutInstallments.value == cardViewModel.value || checkoutInstallments.value == cardViewModel.installmentsValue
                        )
                }
            installmentOptions?.let { installments.addAll(it.installments) }
        }
        return installments
    }

    /**
     * The response is stored before the helpers run, because they all read objPayment.
     * initPaymentOptionsComponent builds the option bar, updateGift and loadPayment restore the
     * state, and credits are loaded only when the response carries a list.
     */
    override fun getPaymentCheckout() {
        view.showLoading()

        CartController().getCheckoutPayment(
            context,
            object : ServerCallback.BackPayment {
                override fun onFailure(appError: AppError) {
                    view.hideLoading()
                    view.showErrorMessage(appError)
                }

                override fun onSuccess(result: PaymentModel) {
                    view.hideLoading()
                    objPayment = result
                    initPaymentOptionsComponent()
                    updateGift(result.giftCards)
                    loadPayment()

                    if (result.credits != null && result.credits.creditsList != null) {
                        loadCredit(result.credits.creditsList)
                    }

                    if (firstTimeLoading) {
                        oneCardOnClick(false)
                    }
                }
            }
        )
        // These steps do not wait for the callback above, so they use whatever objPayment, gift
        // cards and checkout list hold when they run.
        loadCardsSaved()
        if (giftCards.isNotEmpty()) {
            updateGift(giftCards)
        }
        validateConfirmBtn(lAccountCheckoutPayment)
    }

    fun getView(): CheckoutPaymentContract.View {
        return view
    }

    /**
     * Both activation states show the available limit, but only ActivationDidUseCard has an update
     * date and time. isBlocked is true when the overlimit is below the rounded cart total.
     * isPositive also counts zero, yet the toast needs a limit strictly above zero. For example, a
     * limit of 0.00 shows as positive and gives no toast. Any other status changes nothing.
     */
    override suspend fun initCeaPayStimulus() {
        when (val ceaPayUserStatus = ceaPayUserStatusUseCase()) {

            is ActivationDidUseCard -> {
                view.setCeaPayAvailableLimit(
                    ceaPayUserStatus.availableLimit.toStringFormatted(),
                    ceaPayUserStatus.updatedAtDate,
                    ceaPayUserStatus.updatedAtTime,
                    ceaPayUserStatus.overlimit.isBlocked(),
                    ceaPayUserStatus.availableLimit.isPositive()
                )

                if (ceaPayUserStatus.availableLimit > BigDecimal.ZERO) {
                    view.showCeaPayStimulusToast(ceaPayUserStatus, ceaPayStimulus?.settings)
                }
            }

            is ActivationNeverUsedCard -> {
                view.setCeaPayAvailableLimit(
                    ceaPayUserStatus.availableLimit.toStringFormatted(),
                    null,
                    null,
                    ceaPayUserStatus.overlimit.isBlocked(),
                    ceaPayUserStatus.availableLimit.isPositive()
                )

                if (ceaPayUserStatus.availableLimit > BigDecimal.ZERO) {
                    view.showCeaPayStimulusToast(ceaPayUserStatus, ceaPayStimulus?.settings)
                }
            }

            else -> {}
        }
    }

    /**
     * An empty code only shows the field error. Otherwise the code is sent as a gift card and the
     * field is cleared at once, while the result arrives through sendPaymentCheckout.
     */
    override fun okTicketOnClick() {
        if (view.getTicketText().isEmpty()) {
            view.showTicketError()
        } else {
            view.hideTickedError()

            addGiftCard(view.getTicketText())

            view.setTicketText("")
        }
    }

    /**
     * clicked is passed on to toogleTwoCards, which resets the credit card selection only when the
     * user actually tapped.
     */
    override fun oneCardOnClick(clicked: Boolean) {
        toogleTwoCards(false, clicked)
    }

    /**
     * The card and position are stored only after the user confirms, so a login-and-retry can
     * repeat the same removal. validateConfirmBtn runs as soon as the removal has started, not
     * after its callback.
     */
    fun removeCard(cardRemoved: CardViewModel, position: Int) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.getString(R.string.remove_card_warning))
        builder.setPositiveButton(context.getString(R.string.remove_card)) { _, _ ->
            lastCardSelectedToRemove = cardRemoved
            lastCardSelectedPosition = position
            removeCardAccount(cardRemoved, position)
            validateConfirmBtn(lAccountCheckoutPayment)
        }
        builder.setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    /**
     * Does something only when both a card and a position were stored by removeCard, and then runs
     * the same removal path again.
     */
    fun removeCardAfterSessionIsReinstated() {
        lastCardSelectedToRemove?.let { cardToRemove ->
            lastCardSelectedPosition?.let { position ->
                removeCardAccount(cardToRemove, position)
            }
        }
    }

    /**
     * Removes the entry locally and then saves with isGift, so on success updateGift rebuilds the
     * list from the server's response.
     */
    fun removeGiftCard(position: Int) {
        giftCards.removeAt(position)
        sendPaymentCheckout(true, false)
    }

    /**
     * Removes every credit with the same id.
     */
    override fun removeItemCredit(creditViewModel: CreditViewModel) {
        lCreditViewModel.removeIfCompat {
            it.id == creditViewModel.id
        }
    }

    /**
     * Turns one tap, or one CVV change, into the new selection. It refills the checkout list from
     * the active tab's list and then applies strCode and amounts to the matching entries.
     * changingText is true while a CVV is being typed. In that case the view refresh flag is
     * turned off and the two-card option fetch is skipped. It ends with validateConfirmBtn.
     */
    fun selectCard(cardViewModel: CardViewModel, strCode: String, changingText: Boolean = false,
                   position: Int?
    ) {
        // The list is cleared and then refilled with the whole active tab list, so it mirrors that
        // tab. Selected cards are only those with isSelected.
        lAccountCheckoutPayment?.clear()

        when (paymentTypeSelected) {
            // CEA card tab allows one selection. All cards are cleared, and then the first card
            // matching by cardNumber, or by an equal non-empty accountId, is marked. The same
            // matching rule is used throughout this class.
            CheckoutPaymentType.TYPE_CEA_CARD -> {
                lCeaCard = view.getCeaCardList()
                lCeaCard?.forEach {
                    it.isSelected = false
                }

                lCeaCard?.let {
                    it.firstOrNull { card ->
                        card.cardNumber == cardViewModel.cardNumber || (
                            card.accountId.isNotEmpty() &&
                                card.accountId == cardViewModel.accountId
                            )
                    }?.isSelected = true
                }

                lAccountCheckoutPayment?.addAll(lCeaCard!!)
                view.setCeaCardList(lCeaCard)
            }

            // CEA pay tab follows the same single-selection rule. The view list is re-rendered
            // with a refresh only when the user is not typing.
            CheckoutPaymentType.TYPE_CEA_PAY -> {
                lCeaPay = view.getCeaPayList()
                lCeaPay?.forEach {
                    it.isSelected = false
                }

                lCeaPay?.let {
                    it.firstOrNull { card ->
                        card.cardNumber == cardViewModel.cardNumber || (
                            card.accountId.isNotEmpty() &&
                                card.accountId == cardViewModel.accountId
                            )
                    }?.isSelected = true
                }

                lAccountCheckoutPayment?.addAll(lCeaPay.orEmpty())
                view.setCeaPayList(lCeaPay, !changingText)
            }

            else -> {
                // In one-card mode every credit card is cleared. In two-card mode, if two cards
                // are already selected and the tapped one is neither, both are deselected, so no
                // more than two stay selected. For example, with A and B selected, tapping C
                // leaves only C, while tapping A changes nothing.
                lCard = view.getCreditCardList()
                if (!twoCards) {
                    lCard?.forEach {
                        it.isSelected = false
                    }
                } else {
                    val selectedCards = lCard?.filter { item -> item.isSelected }?.toMutableList()

                    if (selectedCards != null && selectedCards.size == 2) {
                        val isCardOutsideSelection = selectedCards.firstOrNull { card ->
                            card.cardNumber == cardViewModel.cardNumber || (
                                card.accountId.isNotEmpty() &&
                                    card.accountId == cardViewModel.accountId
                                )
                        } == null

                        if (isCardOutsideSelection) {
                            selectedCards.forEach {
                                deselectCard(it)
                            }
                        }
                    }
                }

                lCard?.let {
                    it.firstOrNull { card ->
                        card.cardNumber == cardViewModel.cardNumber || (
                            card.accountId.isNotEmpty() &&
                                card.accountId == cardViewModel.accountId
                            )
                    }?.isSelected = true
                }

                lAccountCheckoutPayment?.addAll(lCard!!)
                view.setCreditCardList(lCard, !changingText)

                // Asks the server again for the split amounts after the tapped card becomes part
                // of a two-card selection. This is skipped while a CVV is typed.
                if (cardViewModel.isSelected && twoCards && !changingText) {
                    getPaymentTwoCards(false)
                }
            }
        }

        // A card with no amount yet takes its installment value. For example, value 0.0 and
        // installmentsValue 99.9 give a value of 99.9.
        if (cardViewModel.value == 0.0) {
            cardViewModel.value = cardViewModel.installmentsValue
        }

        // If the active tab list added nothing, the passed card becomes the only selected entry.
        if (lAccountCheckoutPayment!!.size == 0) {
            cardViewModel.isSelected = true
            lAccountCheckoutPayment!!.add(cardViewModel)

            if (!changingText) {
                view.setCreditCardList(lAccountCheckoutPayment, true)
            }
        } else {
            // One-card mode, exactly one entry and no CVV typed. The list is reloaded from the
            // session and the card is appended. In the view, every other card loses its selection
            // and CVV, and the chosen card gets the full cart total as value and
            // installmentsValue, for example 250.0 on a 250.0 order.
            if (!twoCards && lAccountCheckoutPayment!!.size == 1 && strCode.isEmpty()) {
                lAccountCheckoutPayment = SessionManager.getInstance(context).accountCheckout
                lAccountCheckoutPayment!!.add(cardViewModel)
                val creditCardList = view.getCreditCardList()
                creditCardList?.let {
                    it.forEach { card ->
                        if (card.cardNumber != cardViewModel.cardNumber) {
                            card.isSelected = false
                            card.validationCode = ""
                        } else {
                            card.installmentsValue = cartViewModel.totalizers!!.totalValue
                            card.value = cartViewModel.totalizers!!.totalValue
                        }
                    }
                }
                creditCardList?.let {
                    view.setCreditCardList(it, false)
                }
            } else if (lAccountCheckoutPayment!!.size < 2 && !isAccountSelected(cardViewModel)) {
                if (strCode.isEmpty() && cardViewModel.accountId == null) {
                    if (twoCards) {
                        // The i-th split option's value is copied onto the i-th card in the view
                        // list. This needs at least as many split options as there are cards in
                        // the view. Without options, the card is appended and saved so the server
                        // returns them.
                        if (objPayment!!.installmentOptionsTwoCreditCards.size > 0) {
                            val creditCardList = view.getCreditCardList()
                            val size = creditCardList?.size ?: 0
                            for (i in 0 until size) {
                                val value =
                                    objPayment!!.installmentOptionsTwoCreditCards[i].value
                                creditCardList?.get(i)?.value = value
                                creditCardList?.get(i)?.installmentsValue = value
                            }
                            view.setCreditCardList(creditCardList)
                        } else {
                            lAccountCheckoutPayment!!.add(cardViewModel)
                            sendPaymentCheckout(false, false)
                        }
                    }
                } else {
                    lAccountCheckoutPayment!!.add(cardViewModel)
                }
            }

            // Because && binds tighter than ||, an entry matches when the user is typing and the
            // cardNumber is equal, or whenever a non-empty accountId is equal. A non-empty strCode
            // becomes that entry's CVV, and a zero value is filled from the tapped card.
            lAccountCheckoutPayment?.let {
                for (account in it) {
                    if (changingText && account.cardNumber == cardViewModel.cardNumber ||
                        account.accountId.isNotEmpty() && account.accountId == cardViewModel.accountId
                    ) {
                        if (strCode.isNotEmpty()) {
                            account.validationCode = strCode
                        }
                        if (account.value == 0.0) {
                            account.value = cardViewModel.value
                        }
                    }
                }
            }
        }
        validateConfirmBtn(lAccountCheckoutPayment)
    }

    /**
     * The current list is written to the session before the request. The session-expired handler
     * hides the loading state if the login prompt is dismissed. The selected entries are captured
     * before the call, so tracking reports the payment system of the first selection at the time
     * of sending, for both outcomes.
     */
    override fun sendPaymentCheckout(isGift: Boolean, isCheckout: Boolean) {
        view.showLoading()

        SessionManager.getInstance(context).setAccountCheckout(lAccountCheckoutPayment)

        val controller = CartController()
        val sessionExpiredListener = AskLoginOnSessionExpired(
            context as AppCompatActivity,
            OnSessionExpired.Flow.CART_PAYMENT_SAVE,
            object : AskLoginOnSessionExpired.DismissListener {
                override fun onDismiss() {
                    view.hideLoading()
                }
            }
        )
        val selecteds = lAccountCheckoutPayment!!.filter { it.isSelected }

        controller.saveCheckoutPayment(
            sessionExpiredListener,
            context,
            lAccountCheckoutPayment!!.toList(),
            lCreditViewModel,
            giftCards,
            object : ServerCallback.BackPayment {
                override fun onFailure(appError: AppError) {

                    trackingUtils.addPaymentInfo(
                        cartViewModel,
                        PaymentTypeClass.convert(selecteds.firstOrNull()?.paymentSystem),
                        AddPaymentInfoStatusEnum.FAILURE
                    )

                    view.hideLoading()
                    view.showErrorMessage(appError)
                }

                override fun onSuccess(result: PaymentModel) {

                    trackingUtils.addPaymentInfo(
                        cartViewModel,
                        PaymentTypeClass.convert(selecteds.firstOrNull()?.paymentSystem),
                        AddPaymentInfoStatusEnum.SUCCESS
                    )

                    // A gift save only refreshes the gift list. Any other save stores the list in
                    // the session again, and a checkout save continues to the per-card amounts
                    // below.
                    if (isGift) {
                        view.hideLoading()

                        updateGift(result.giftCards)
                    } else {
                        view.hideLoading()
                        SessionManager.getInstance(context)
                            .setAccountCheckout(lAccountCheckoutPayment)

                        if (isCheckout) {
                            // For each of the two cards, the loop finds the option installment
                            // whose count equals the card's installments. value takes the option
                            // total and installmentsValue that installment's value, while the
                            // description always comes from the option's first installment. For
                            // example, with option 120.0, installments [1x 120, 2x 60] and a card
                            // on 2, value is 120.0 and installmentsValue 60.0. With no match, both
                            // stay 0.0. This needs two options and two entries.
                            if (twoCards) {
                                objPayment!!.installmentOptionsTwoCreditCards =
                                    result.installmentOptionsTwoCreditCards

                                val accountCheckoutPayment = lAccountCheckoutPayment!!
                                val installmentOptionCount1 =
                                    result.installmentOptionsTwoCreditCards[0].installments.size
                                var selectVal1 = 0.0
                                var installmentsVal1 = 0.0
                                for (i in 0 until installmentOptionCount1) {
                                    if (result.installmentOptionsTwoCreditCards[0].installments[i].numberOfInstallments == accountCheckoutPayment[0].installments) {
                                        selectVal1 =
                                            result.installmentOptionsTwoCreditCards[0].installments[i].value
                                        installmentsVal1 =
                                            result.installmentOptionsTwoCreditCards[0].value
                                    }
                                }
                                val installmentOptionCount2 =
                                    result.installmentOptionsTwoCreditCards[1].installments.size
                                var selectVal2 = 0.0
                                var installmentsVal2 = 0.0
                                for (i in 0 until installmentOptionCount2) {
                                    if (result.installmentOptionsTwoCreditCards[1].installments[i].numberOfInstallments == accountCheckoutPayment[1].installments) {
                                        selectVal2 =
                                            result.installmentOptionsTwoCreditCards[1].installments[i].value
                                        installmentsVal2 =
                                            result.installmentOptionsTwoCreditCards[1].value
                                    }
                                }
                                accountCheckoutPayment[0].value = installmentsVal1
                                accountCheckoutPayment[0].installmentsValue = selectVal1
                                accountCheckoutPayment[0].installmentDescription =
                                    result.installmentOptionsTwoCreditCards[0].installments[0].name
                                accountCheckoutPayment[1].value = installmentsVal2
                                accountCheckoutPayment[1].installmentsValue = selectVal2
                                accountCheckoutPayment[1].installmentDescription =
                                    result.installmentOptionsTwoCreditCards[1].installments[0].name

                                SessionManager.getInstance(getContext())
                                    .setAccountCheckout(lAccountCheckoutPayment)
                            }

                            // The screen is closed only after a successful checkout save, for one
                            // or two cards.
                            view.endActivity()
                        } else {
                            // A save that is not a checkout, in two-card mode, applies the
                            // returned split with updateInstallments set to true. That resets each
                            // card to its first installment option.
                            if (twoCards) {
                                objPayment!!.installmentOptionsTwoCreditCards =
                                    result.installmentOptionsTwoCreditCards

                                reloadPaymentDataTwoCards(result, true)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Works in two passes. With updateInstallments, the server is told about the chosen count
     * first, and then the method calls itself with false to apply a choice. A failure still
     * applies the user's own choice.
     */
    fun setCondition(
        qtd: Int,
        descr: String,
        value: Double,
        position: Int,
        updateInstallments: Boolean = false
    ) {
        if (updateInstallments) {
            view.showLoading()

            CartController().updateInstallments(
                context,
                cartViewModel,
                qtd,
                twoCards,
                object : ServerCallback.BackPayment {
                    override fun onSuccess(result: PaymentModel?) {
                        view.hideLoading()

                        // Compares the stored installments with entry qtd - 1 of the first
                        // single-card option. position 1 reads the second card's options in
                        // two-card mode. If the same count now has a different value, that value
                        // is applied with a new description and the user is told. For example, a
                        // choice of 3 with a stored 3x 40.0 and a new 3x 41.5 applies 41.5.
                        getInstallments(objPayment, position == 1).forEach { install ->
                            val previousInstallment =
                                objPayment?.installmentOptions?.getOrNull(0)?.installments?.getOrNull(qtd - 1)
                            if (previousInstallment != null &&
                                install.numberOfInstallments == previousInstallment.numberOfInstallments &&
                                install.value != previousInstallment.value
                            ) {
                                setCondition(
                                    qtd = install.numberOfInstallments,
                                    descr = "${install.numberOfInstallments} x de ${CurrencyFormatter.format(
                                        install.value
                                    )}${install.installmentTaxInfo}",
                                    value = install.value,
                                    position = position,
                                    updateInstallments = false
                                )

                                view.showMessage(context.getString(R.string.instalmment_modified))
                                return
                            }
                        }

                        setCondition(qtd, descr, value, position, false)
                    }

                    override fun onFailure(appError: AppError) {
                        view.hideLoading()

                        setCondition(qtd, descr, value, position, false)
                    }
                }
            )
        } else {
            // A negative position means no card is tied to the choice, so nothing changes.
            if (position < 0) {
                return
            }

            // Writes the choice into the active tab list at position and keeps that card, so that
            // matching checkout entries can be updated the same way below.
            val card = when (paymentTypeSelected) {
                CheckoutPaymentType.TYPE_CEA_CARD -> {
                    lCeaCard!![position].installments = qtd
                    lCeaCard!![position].installmentDescription = descr
                    lCeaCard!![position].installmentsValue = value
                    lCeaCard!![position]
                }
                CheckoutPaymentType.TYPE_CEA_PAY -> {
                    lCeaPay!![position].installments = qtd
                    lCeaPay!![position].installmentDescription = descr
                    lCeaPay!![position].installmentsValue = value
                    lCeaPay!![position]
                }
                else -> {
                    lCard!![position].installments = qtd
                    lCard!![position].installmentDescription = descr
                    lCard!![position].installmentsValue = value
                    lCard!![position]
                }
            }

            lAccountCheckoutPayment?.let {
                for (account in it) {
                    if (account.cardNumber == card.cardNumber || (
                            account.accountId.isNotEmpty() && account.accountId == card.accountId
                            )
                    ) {
                        account.installments = qtd
                        account.installmentDescription = descr
                        account.installmentsValue = value
                    }
                }
            }
            validateConfirmBtn(lAccountCheckoutPayment)
        }
    }

    /**
     * Records the tracking event before the dialog opens.
     */
    fun showAlertDialogForAutoFillCvv(card: CardViewModel, adapterPosition: Int) {
        trackingUtils.trackCeaPayAutoImportEvent("preencher-cvv-automaticamente")
        view.showDialogAutoFillCvv(card, adapterPosition)
    }

    /**
     * The gift area's visibility comes from the local list at once, before the reload replaces it.
     */
    override fun start(isOnResume: Boolean?) {
        view.toggleGiftVisibility(giftCards.isNotEmpty())
        getPaymentCheckout()
    }

    /**
     * Removes "R", "$", spaces, commas and dots, then divides by 100, so the text must end with
     * two decimal digits. For example, "R$ 1.234,56" becomes 123456 and then 1234.56, while "R$
     * 10" gives 0.1. Text with other characters throws NumberFormatException.
     */
    fun strValueToDouble(strValue: String): Double {
        return strValue.replace("[R$ ,.]".toRegex(), "").trim().toDouble() / 100
    }

    /**
     * Switching tabs records the type first, then refills the checkout list with either the whole
     * tab list or one generated entry. The list is reloaded from the session only when it is null
     * or empty. It ends with validateConfirmBtn.
     */
    override fun togglePaymentMethods(type: CheckoutPaymentType) {
        setPaymentTypeSelected(type)

        if (lAccountCheckoutPayment.isNullOrEmpty()) {
            lAccountCheckoutPayment = SessionManager.getInstance(context).accountCheckout
        }
        lAccountCheckoutPayment?.clear()

        when (type) {
            CheckoutPaymentType.TYPE_CREDIT_CARD -> {
                // lCard is built from the server accounts only on first use, leaving out "401" and
                // "403". The card area shows when lCard has exactly two cards. Otherwise it shows
                // only when the server returned more than one account. For example, three cards
                // with three accounts shows it.
                if (lCard.isNullOrEmpty()) {
                    lCard = mutableListOf<CardViewModel>().apply {
                        addIf(objPayment?.availableAccounts.orEmpty()) {
                            it.paymentSystem != "401" &&
                                it.paymentSystem != "403"
                        }
                    }
                }
                view.setCreditCardList(lCard)

                if (lCard == null || lCard?.size != 2) {
                    objPayment.let {
                        if (it?.availableAccounts == null || it.availableAccounts.size <= 1) {
                            view.setCardVisibility(false)
                        } else {
                            view.setCardVisibility(true)
                        }
                    }
                } else {
                    view.setCardVisibility(true)
                }

                lAccountCheckoutPayment?.addAll(lCard?.toList() ?: listOf())
                view.setPaymentType(CheckoutPaymentType.TYPE_CREDIT_CARD)
            }

            // The CEA card tab always leaves two-card mode, and an empty list is shown when no CEA
            // cards were loaded.
            CheckoutPaymentType.TYPE_CEA_CARD -> {
                if (lCeaCard.isNullOrEmpty()) {
                    lCeaCard = mutableListOf()
                }
                view.setCeaCardList(lCeaCard)
                lAccountCheckoutPayment?.addAll(lCeaCard?.toList() ?: listOf())
                view.setPaymentType(CheckoutPaymentType.TYPE_CEA_CARD)
                setTwoCards(false)
            }

            // Pix uses one generated entry on "125" for the whole total. Double.MAX_VALUE stands
            // in when the totals are missing. The button is enabled only once the payment options
            // have loaded.
            CheckoutPaymentType.TYPE_BANK_PIX -> {
                val payment = CardViewModel()
                val totalValue = cartViewModel.totalizers?.totalValue ?: Double.MAX_VALUE
                payment.paymentSystem = "125"
                payment.value = totalValue
                payment.installmentsValue = totalValue
                payment.isSelected = true
                lAccountCheckoutPayment?.add(payment)

                if (objPayment != null) {
                    view.setEnableButton(true)
                }

                view.setPaymentType(CheckoutPaymentType.TYPE_BANK_PIX)
                setTwoCards(false)
            }

            // lCeaPay is built from "403" accounts only on first use. The auto-fill then marks the
            // cards and clears old CVVs in the background. This branch does not change twoCards.
            CheckoutPaymentType.TYPE_CEA_PAY -> {
                if (lCeaPay.isNullOrEmpty()) {
                    lCeaPay = mutableListOf<CardViewModel>().apply {
                        addIf(objPayment?.availableAccounts.orEmpty()) {
                            it.paymentSystem == "403"
                        }
                    }
                }

                setupCeaPayAutoFill()

                lAccountCheckoutPayment?.addAll(lCeaPay ?: listOf())
                view.setPaymentType(CheckoutPaymentType.TYPE_CEA_PAY)
            }

            else -> {
                // Bank slip uses one generated "6" entry for the full total and needs cart
                // totalizers. It also leaves two-card mode.
                val payment = CardViewModel()
                payment.paymentSystem = "6"
                payment.value = cartViewModel.totalizers!!.totalValue
                payment.installmentsValue = cartViewModel.totalizers!!.totalValue
                payment.isSelected = true
                lAccountCheckoutPayment?.add(payment)

                if (objPayment != null) {
                    view.setEnableButton(true)
                }

                view.setPaymentType(CheckoutPaymentType.TYPE_BANK_SLIP)
                setTwoCards(false)
            }
        }

        validateConfirmBtn(lAccountCheckoutPayment)
    }

    /**
     * Fetches split options with toogleTwoCards set to true, so two-card mode turns on only after
     * a successful response that carries options. Installments are reset to each option's first
     * entry.
     */
    override fun twoCardsOnClick() {
        getPaymentTwoCards(true, true)
    }

    /**
     * Applies an amount typed for one card, and the other selected card takes the remainder of the
     * total from objPayment's totalizers. cardValue, when given, is used instead of parsing the
     * text. For example, on a 300.0 total, typing "R$ 120,00" sets the origin to 120.0 and the
     * other card to 180.0. Both descriptions are rebuilt as "Nx de" plus the amount.
     */
    fun updateValue(account: CardViewModel, strValue: String, cardValue: Double?) {
        val cards = lAccountCheckoutPayment ?: return
        val value = cardValue ?: strValueToDouble(strValue)

        val selectedCards = lCard?.filter { card -> card.isSelected }

        val originCardModel = cards.firstOrNull { card ->
            card.cardNumber == account.cardNumber || (card.accountId.isNotEmpty() && card.accountId == account.accountId)
        }

        // The other selected card takes the remaining amount
        var destinationCardModel: CardViewModel? = cards.firstOrNull { card ->
            card.cardNumber == selectedCards?.firstOrNull { it.cardNumber != originCardModel?.cardNumber }?.cardNumber
        }

        // In two-card mode, when no other selected card is found, the first entry with a different
        // cardNumber takes the remainder.
        if (destinationCardModel == null && twoCards) {
            destinationCardModel = cards.firstOrNull { it.cardNumber != account.cardNumber }
        }

        if (originCardModel == null) {
            return
        }

        originCardModel.apply {
            this.value = value
            this.installmentsValue = value
            this.installmentDescription =
                "${this.installments}x de ${CurrencyFormatter.format(this.installmentsValue)}${this.installmentTaxInfo}"
        }

        destinationCardModel?.apply {

            this@CheckoutPaymentPresenter.objPayment?.totalizers?.let { totalizers ->
                val total = totalizers.totalValue - originCardModel.value

                this.value = total
                this.installmentsValue = total
                this.isSelected = true
            }

            this.installmentDescription =
                "${this.installments}x de ${CurrencyFormatter.format(this.installmentsValue)}${this.installmentTaxInfo}"
        }

        // The flag makes changeValue() send the new split to the server.
        changeValue = true
        changeValue()
    }

    /**
     * Decides whether checkout can go ahead, and stores the list it checked in the session, which
     * is how the other methods persist their changes. With no list passed, the session copy is
     * checked. Gift cards whose used values reach the total enable the button on their own. For
     * example, 50.0 plus 60.0 against 100.0 enables it.
     */
    fun validateConfirmBtn(lAccountCheckoutPayment: List<CardViewModel>? = null) {
        val accounts: List<CardViewModel>? = lAccountCheckoutPayment
            ?: SessionManager.getInstance(context).accountCheckout

        val selectedPayments: List<CardViewModel>? = accounts?.filter { it.isSelected }
        var enableBtn: Boolean

        // With a bank slip first, or in one-card mode, every selected entry must be "6", "125", or
        // a non-empty system with an exactly 3-character CVV, non-zero installments and a non-zero
        // installmentsValue. The "401" system skips the CVV. In two-card mode at least two entries
        // must be selected, and the first two need 3-character CVVs.
        enableBtn = if (!selectedPayments.isNullOrEmpty()) {
            if (selectedPayments[0].paymentSystem == "6" ||
                !twoCards
            ) {
                selectedPayments.all {
                    it.paymentSystem == "6" ||
                        it.paymentSystem == "125" ||
                        (
                            it.paymentSystem.isNotEmpty() &&
                                (it.paymentSystem == "401" || it.validationCode.length == 3) &&
                                it.installments != 0 &&
                                it.installmentsValue != 0.0 &&
                                it.isSelected
                            )
                }
            } else {
                selectedPayments.size >= 2 &&
                    selectedPayments[0].validationCode.length == 3 &&
                    selectedPayments[1].validationCode.length == 3
            }
        } else {
            false
        }

        var total = 0.0
        giftCards.forEach {
            total += it.usedValue
        }

        val isOnlyGift = total >= cartViewModel.totalizers!!.totalValue

        view.setEnableButton(isOnlyGift || enableBtn)

        SessionManager.getInstance(context).setAccountCheckout(accounts)
    }

    /**
     * A code is accepted only while fewer than 3 gift cards exist. It is appended only around the
     * save call and removed again right after. On success, updateGift rebuilds giftCards from the
     * response.
     */
    private fun addGiftCard(strCode: String) {
        if (giftCards.size < 3) {
            val giftCard = GiftCardModel()
            giftCard.isInUse = true
            giftCard.redemptionCode = strCode
            giftCards.add(giftCard)

            sendPaymentCheckout(true, false)

            giftCards.remove(giftCard)
        } else {
            view.showErrorMessage(
                context.getString(R.string.limit_gift_error)
            )
        }
    }

    private fun applyCurrencyFormat(value: BigDecimal): String {
        return NumberFormat.getCurrencyInstance(Locale.BRAZIL).format(value)
    }

    /**
     * Always revalidates. It sends the list again only after updateValue set the flag and two-card
     * mode is on.
     */
    private fun changeValue() {
        validateConfirmBtn(lAccountCheckoutPayment)
        if (changeValue && twoCards) {
            sendPaymentCheckout(false, false)
        }
    }

    /**
     * Returns a new list that may be empty. In one-card mode it holds the installments of the
     * first option. In two-card mode it holds those of option 0, or option 1 when secondCard is
     * true. A null payment falls back to the stored objPayment.
     */
    private fun getInstallments(
        payment: PaymentModel?,
        secondCard: Boolean = false
    ): MutableList<InstallmentsViewModel> {
        val objPayment = payment ?: this.objPayment
        val installments: MutableList<InstallmentsViewModel> = ArrayList()

        if (!twoCards) {
            val installmentOptions = objPayment?.installmentOptions?.getOrNull(0)
            val installs = installmentOptions?.installments
            if (installs != null) {
                installments.addAll(installs)
            }
        } else {
            var installmentOptions: CheckoutInstallments? = null
            if (objPayment != null) {
                if (objPayment.installmentOptionsTwoCreditCards != null &&
                    objPayment.installmentOptionsTwoCreditCards.isNotEmpty()
                ) {
                    installmentOptions = if (!secondCard) {
                        objPayment.installmentOptionsTwoCreditCards[0]
                    } else {
                        objPayment.installmentOptionsTwoCreditCards[1]
                    }
                    installments.addAll(
                        installmentOptions.installments
                    )
                }
            }
        }
        return installments
    }

    /**
     * Runs only when lCard exists. If no card is selected, the first one is selected, so the
     * request always sends at least one card when any exist. Only the selected cards go to
     * paymentTwoCard.
     */
    private fun getPaymentTwoCards(toogleTwoCards: Boolean, updateInstallments: Boolean = false) {
        val list = arrayListOf<CardViewModel>()

        lCard?.let { cards ->
            view.showLoading()

            if (cards.isNotEmpty()) {
                if (cards.none { creditCards -> creditCards.isSelected }) {
                    cards[0].isSelected = true
                }
            }

            cards.forEach { card ->
                if (card.isSelected) {
                    list.add(card)
                }
            }

            CartController().paymentTwoCard(
                object : AskLoginOnSessionExpired.DismissListener {
                    override fun onDismiss() {
                        view.hideLoading()
                    }
                },
                context,
                list,
                object : ServerCallback.BackPayment {
                    override fun onFailure(appError: AppError) {
                        view.hideLoading()
                        view.showErrorMessage(appError)
                    }

                    override fun onSuccess(result: PaymentModel?) {
                        view.hideLoading()

                        // With no split options, every card in lCard, selected or not, gets half
                        // the total, rounded to two places by ValueFormatter.round, with 1
                        // installment. For example, 200.0 gives 100.0 for each card.
                        if (result == null ||
                            result.installmentOptionsTwoCreditCards == null ||
                            result.installmentOptionsTwoCreditCards.size <= 0
                        ) {
                            // Split the total evenly between both cards
                            val value =
                                ValueFormatter.round(
                                    cartViewModel.totalizers!!.totalValue / 2,
                                    2
                                )

                            for (i in 0 until cards.size) {
                                cards[i].installmentsValue = value
                                cards[i].value = value
                                cards[i].installments = 1
                            }
                            view.setCreditCardList(cards)
                        } else {
                            // Split values are applied first, and two-card mode is switched on
                            // after that, only when the caller asked for it.
                            reloadPaymentDataTwoCards(result, updateInstallments)

                            if (toogleTwoCards) {
                                toogleTwoCards(true)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * The preselected tab comes from the option marked isBestPayment. It is checked in this order:
     * bank slip group, "401", "403", credit card group, then "125". Options whose system does not
     * match give null. The list of available tabs follows the order slip, CEA card, CEA pay,
     * credit card, Pix, and each type is added once.
     */
    private fun initPaymentOptionsComponent() {
        val paymentSelected = objPayment?.installmentOptions?.firstOrNull { it.isBestPayment }
            ?.let {
                when {
                    it.paymentGroupName == BANK_SLIP_PATTERN -> CheckoutPaymentType.TYPE_BANK_SLIP
                    it.paymentSystem == "401" -> CheckoutPaymentType.TYPE_CEA_CARD
                    it.paymentSystem == "403" -> CheckoutPaymentType.TYPE_CEA_PAY
                    it.paymentGroupName == CREDIT_CARD_PATTERN -> CheckoutPaymentType.TYPE_CREDIT_CARD
                    it.paymentSystem == "125" -> CheckoutPaymentType.TYPE_BANK_PIX
                    else -> null
                }
            }

        val optionsList = arrayListOf<CheckoutPaymentType>()
        val paymentOptions = objPayment?.installmentOptions

        if (paymentOptions?.any { it.paymentGroupName == BANK_SLIP_PATTERN } == true) {
            optionsList.add(CheckoutPaymentType.TYPE_BANK_SLIP)
        }

        if (paymentOptions?.any { it.paymentSystem == "401" } == true) {
            optionsList.add(CheckoutPaymentType.TYPE_CEA_CARD)
        }

        // CEA pay is offered only when the feature toggle allows it for the user's email and the
        // server lists a "403" option.
        if (featureToggle.isEnabledForEmail(
                sessionManager.emailOrEmpty,
                "ceapay"
            )
        ) {
            if (paymentOptions?.any { it.paymentSystem == "403" } == true) {
                optionsList.add(CheckoutPaymentType.TYPE_CEA_PAY)
            }
        }

        if (paymentOptions?.any { it.paymentGroupName == CREDIT_CARD_PATTERN } == true) {
            optionsList.add(CheckoutPaymentType.TYPE_CREDIT_CARD)
        }

        // Pix also needs the remote configuration, together with the self-checkout flag, to pass
        // pixRemoteToggleValidation.
        val pixConfig: PixConfiguration? = Gson().fromJson(
            remoteConfig.getString("pixConfiguration"),
            object : TypeToken<PixConfiguration>() {}.type
        )
        val isSelfCheckout = SessionManager.getInstance(context).isSelfCheckout
        val isPixEnabled = pixRemoteToggleValidation(pixConfig, isSelfCheckout)

        if (paymentOptions?.any { it.paymentSystem == "125" } == true &&
            isPixEnabled
        ) {
            optionsList.add(CheckoutPaymentType.TYPE_BANK_PIX)
        }

        view.initPaymentOptionsComponent(paymentSelected, optionsList)
    }

    /**
     * True when the card is in the checkout list at all, matched by cardNumber or an equal
     * non-empty accountId. It does not look at isSelected.
     */
    private fun isAccountSelected(card: CardViewModel): Boolean {
        lAccountCheckoutPayment ?: return false

        return lAccountCheckoutPayment?.any {
            it.cardNumber == card.cardNumber || (
                it.accountId.isNotEmpty() &&
                    it.accountId == card.accountId
                )
        } == true
    }

    /**
     * The receiver is the overlimit. It counts as blocked when it is below the cart total,
     * converted to BigDecimal and rounded to two places half-even. For example, 99.99 against
     * 100.00 is blocked. With no totals the total is 0, so only a negative overlimit blocks.
     */
    private fun BigDecimal.isBlocked(): Boolean {
        val overcharge =
            cartViewModel.totalizers?.totalValue?.let { BigDecimal(it) } ?: BigDecimal.ZERO
        val roundedOvercharge: BigDecimal = overcharge.rounded()
        return this < roundedOvercharge
    }

    /**
     * The stored time is compared as epoch milliseconds with the current clock. For example, at 54
     * minutes after the stored time the result is still true.
     */
    private fun isCeaPayCardCvvDateValid(): Boolean {
        val lastCvvDate = sessionManager.ceaPayCardCvvDate
        // A saved CVV stays valid for 55 minutes
        val fiftyFiveMinutes = TimeUnit.MINUTES.toMillis(55L)

        return System.currentTimeMillis() < (lastCvvDate + fiftyFiveMinutes)
    }

    /**
     * Searches the chosen credits for the id, one by one.
     */
    private fun isCreditCheck(id: String): Boolean {
        for (i in lCreditViewModel.indices) {
            if (lCreditViewModel[i].id == id) {
                return true
            }
        }
        return false
    }

    /**
     * Zero counts as positive here.
     */
    private fun BigDecimal.isPositive(): Boolean {
        return this >= BigDecimal.ZERO
    }

    /**
     * Used for "401" and "403" accounts. An account without an accountId is only cleared by saving
     * an empty account list. Otherwise the account is deleted on the server first, and only then
     * is the list saved. On success, the shared callback removes the row and enables the button
     * while entries remain.
     */
    @Deprecated("This method does not handle callbacks properly and should be refactored.")
    private fun legacyRemoveCardAccount(cardViewModel: CardViewModel, position: Int) {
        val removePaymentMethodsCallback = object : ServerCallback.BackPayment {
            override fun onSuccess(result: PaymentModel?) {
                view.hideLoading()
                view.showMessage(
                    context.getString(R.string.delete_card_success)
                )
                updateList(position)
                view.setEnableButton(
                    lAccountCheckoutPayment != null && lAccountCheckoutPayment!!.isNotEmpty()
                )
            }

            override fun onFailure(appError: AppError) {
                view.hideLoading()
                view.showErrorMessage(appError)
            }
        }

        if (cardViewModel.accountId.isNullOrEmpty()) {
            removePaymentMethods(removePaymentMethodsCallback)
        } else {
            view.showLoading()

            CartController().legacyDeleteAccount(
                object : AskLoginOnSessionExpired.DismissListener {
                    override fun onDismiss() {
                        view.hideLoading()
                    }
                },
                context,
                cardViewModel.accountId,
                object : ServerCallback.BackBoolean {
                    override fun onSuccess(result: Boolean?) {
                        removePaymentMethods(removePaymentMethodsCallback)
                    }
                    // The server's error keeps its other fields, but its description is replaced
                    // with the app's delete-error text.
                    override fun onFailure(appError: AppError) {
                        view.showErrorMessage(
                            appError.copy(
                                description = context.getString(R.string.delete_card_error)
                            )
                        )
                        view.hideLoading()
                    }
                }
            )
        }
    }

    /**
     * Rebuilds only the current tab's list from objPayment and does nothing for bank slip, Pix or
     * no type. The CEA pay list is not pushed to the view here. setupCeaPayAutoFill shows it after
     * marking the cards.
     */
    private fun loadCardsSaved() {
        if (paymentTypeSelected == CheckoutPaymentType.TYPE_CEA_CARD) {
            lCeaCard = mutableListOf()

            if (objPayment != null && objPayment?.availableAccounts != null) {
                lCeaCard?.addIf(objPayment!!.availableAccounts) {
                    it.paymentSystem == "401"
                }
            }

            if (lCeaCard!!.size > 0) {
                view.setCeaCardList(lCeaCard)
            }
        } else if (paymentTypeSelected == CheckoutPaymentType.TYPE_CEA_PAY) {
            lCeaPay = mutableListOf<CardViewModel>().apply {
                objPayment?.availableAccounts?.let {
                    addIf(it) { item ->
                        item.paymentSystem == "403"
                    }
                }
            }

            if (lCeaPay?.isNotEmpty() == true) {
                setupCeaPayAutoFill()
            }
        } else if (paymentTypeSelected == CheckoutPaymentType.TYPE_CREDIT_CARD) {
            lCard = mutableListOf()

            if (objPayment != null && objPayment?.availableAccounts != null) {
                lCard?.addIf(objPayment!!.availableAccounts) {
                    it.paymentSystem != "401" &&
                        it.paymentSystem != "403"
                }
            }

            if (lCard!!.size > 0) {
                view.setCreditCardList(lCard)
            }
        }
    }

    /**
     * Each server credit is marked in use when its id is among the user's chosen credits, so a
     * reload keeps earlier choices.
     */
    private fun loadCredit(result: List<CreditViewModel>) {
        if (result.isNotEmpty()) {
            view.setCreditsVisibility(true)

            for (i in result.indices) {
                result[i].isInUse = isCreditCheck(result[i].id)
            }

            view.getCreditAdapter().setItemList(result)
            view.getCreditAdapter().notifyDataSetChanged()
        } else {
            view.setCreditsVisibility(false)
        }
    }

    /**
     * Restores the tab that matches the first entry's paymentSystem in the saved checkout list,
     * then sets CEA pay stimulus, gift card and Pix flags. The card area is hidden when the list
     * is empty and the server reports no accounts. It needs cart totals, the checkout list and
     * objPayment to be present.
     */
    private fun loadPayment() {
        view.setTotal(cartViewModel.totalizers!!.total.orEmpty())

        if (lAccountCheckoutPayment!!.isEmpty()) {
            val availableAccounts = objPayment!!.availableAccounts

            if (availableAccounts != null && availableAccounts.isEmpty()) {
                view.setCardVisibility(false)
            }
        }

        if (lAccountCheckoutPayment!!.isNotEmpty()) {
            if (lAccountCheckoutPayment!![0].paymentSystem == "6") {
                val paymentType = CheckoutPaymentType.TYPE_BANK_SLIP

                view.setPaymentType(paymentType)
                setPaymentTypeSelected(paymentType)
            } else if (lAccountCheckoutPayment?.firstOrNull()?.paymentSystem == "125") {
                val paymentType = CheckoutPaymentType.TYPE_BANK_PIX

                view.setPaymentType(paymentType)
                setPaymentTypeSelected(paymentType)
            } else if (lAccountCheckoutPayment!![0].paymentSystem == "401") {
                view.setPaymentType(CheckoutPaymentType.TYPE_CEA_CARD)

                if (lCeaCard == null) {
                    lCeaCard = mutableListOf()
                }

                view.getCeaCardList()?.let {
                    lCeaCard?.addAll(it)
                }

                for (i in lAccountCheckoutPayment!!.indices) {
                    if (lAccountCheckoutPayment!![i].paymentSystem == "401") {
                        val cardViewModel = CardViewModel()

                        cardViewModel.accountId = lAccountCheckoutPayment!![i].accountId
                        cardViewModel.paymentSystem = lAccountCheckoutPayment!![i].paymentSystem
                        cardViewModel.validationCode = lAccountCheckoutPayment!![i].validationCode
                        cardViewModel.dueDate = lAccountCheckoutPayment!![i].dueDate
                        cardViewModel.cardNumber = lAccountCheckoutPayment!![i].cardNumber
                        cardViewModel.document = lAccountCheckoutPayment!![i].document
                        cardViewModel.holderName = lAccountCheckoutPayment!![i].holderName
                        cardViewModel.isSelected = true
                        lAccountCheckoutPayment!![i].isSelected = true

                        lCeaCard!!.add(cardViewModel)
                    }
                }

                val availableAccounts = objPayment?.availableAccounts

                if (!availableAccounts.isNullOrEmpty()) {
                    for (i in availableAccounts.indices) {
                        if (availableAccounts[i].paymentSystem == "401" &&
                            lAccountCheckoutPayment!!.none { it.cardNumber == availableAccounts[i].cardNumber }
                        ) {
                            lCeaCard!!.add(availableAccounts[i])
                        }
                    }
                }

                view.setCeaCardList(lCeaCard)

                setPaymentTypeSelected(CheckoutPaymentType.TYPE_CEA_CARD)
            } else if (lAccountCheckoutPayment?.firstOrNull()?.paymentSystem == "403") {
                val cardType = CheckoutPaymentType.TYPE_CEA_PAY
                view.setPaymentType(cardType)

                if (lCeaPay == null) {
                    lCeaPay = mutableListOf()
                }

                view.getCeaPayList()?.let { cardList ->
                    lCeaPay?.addAll(cardList)
                }

                lCeaPay?.let {
                    it.addIf(lAccountCheckoutPayment!!) {
                            item -> item.paymentSystem == "403"
                    }
                }

                val availableAccounts = objPayment?.availableAccounts

                if (!availableAccounts.isNullOrEmpty()) {
                    lCeaPay?.let {
                        it.addIf(availableAccounts) { item ->
                            item.paymentSystem == "403" &&
                                !lCeaPay!!.contains(item)
                        }
                    }
                }

                setupCeaPayAutoFill()

                setPaymentTypeSelected(cardType)
            } else {
                val paymentType = CheckoutPaymentType.TYPE_CREDIT_CARD
                view.setPaymentType(paymentType)

                if (lCard == null) {
                    lCard = mutableListOf()
                }

                view.getCreditCardList()?.let { cardList ->
                    lCard?.addAll(cardList)
                }

                lCard?.let {
                    it.addIf(lAccountCheckoutPayment!!) {
                            item ->
                        item.paymentSystem != "401" &&
                            item.paymentSystem != "403"
                    }
                }

                val availableAccounts = objPayment?.availableAccounts

                if (!availableAccounts.isNullOrEmpty()) {
                    lCard?.let { card ->
                        card.addIf(availableAccounts) { item ->
                            item.paymentSystem != "401" &&
                                item.paymentSystem != "403" &&
                                item !in card
                        }
                    }
                }

                view.setCreditCardList(lCard)

                setPaymentTypeSelected(paymentType)

                // One saved entry means one-card mode and two or more mean two-card mode. After
                // that, the card area's visibility is set from whether lCard holds at least two
                // cards.
                if (lAccountCheckoutPayment != null && lAccountCheckoutPayment!!.size == 1) {
                    toogleTwoCards(false)
                } else if (lAccountCheckoutPayment!!.size >= 2) {
                    toogleTwoCards(true)
                } else {
                    view.setCardVisibility(false)
                }
                if (lCard!!.size >= 2) {
                    view.setCardVisibility(true)
                } else {
                    view.setCardVisibility(false)
                }
            }
        }

        if (featureToggle.isEnabledForEmail(
                sessionManager.emailOrEmpty,
                "ceapay"
            )
        ) {
            view.initCeaPayStimulus()
        }

        val installmentOptions = objPayment?.installmentOptions
        // Gift card entry is enabled only when the server offers an option in
        // "giftCardPaymentGroup".
        val isEnabledGiftCard = installmentOptions?.any {
            it.paymentGroupName == "giftCardPaymentGroup"
        } == true

        view.enableGiftCard(isEnabledGiftCard)

        val pixConfig: PixConfiguration? = Gson().fromJson(
            remoteConfig.getString("pixConfiguration"),
            object : TypeToken<PixConfiguration>() {}.type
        )

        // Gift cards together with Pix need both the Pix enable flag and its settings' enableGift
        // to be true.
        view.setGiftWithPixEnabled(
            pixConfig?.enable == true && pixConfig.settings?.enableGift == true
        )

        view.setDiscountPixEnabled(pixConfig)
    }

    /**
     * Copies each split option onto the selected entry at the same index, so it needs at least as
     * many options as there are selected cards. With updateInstallments, installments reset to the
     * option's first entry. Without it, they are filled only when the card has no description yet.
     * The flag is cleared at the start and at the end.
     */
    private fun reloadPaymentDataTwoCards(result: PaymentModel, updateInstallments: Boolean) {
        changeValue = false

        objPayment?.installmentOptionsTwoCreditCards = (result.installmentOptionsTwoCreditCards)

        val cardsToSend: MutableList<CardViewModel>? = lAccountCheckoutPayment
            ?.filter(CardViewModel::isSelected)
            ?.let { ArrayList<CardViewModel>(it) }
            ?.onEachIndexed { index, card ->
                val installmentOption = result.installmentOptionsTwoCreditCards[index]
                card.apply {
                    this.value = installmentOption.value
                    this.installmentsValue = installmentOption.value
                }
                if (!updateInstallments) {
                    if (card.installmentDescription.isNullOrEmpty()) {
                        card.apply {
                            this.installments = installmentOption.installments[0].numberOfInstallments
                            this.installmentDescription = installmentOption.installments[0].name
                        }
                    }
                } else {
                    card.apply {
                        this.installments = installmentOption.installments[0].numberOfInstallments
                        this.installmentDescription = installmentOption.installments[0].name
                    }
                }
            }
            ?.toMutableList()

        // Unselected entries are added after the selected ones, so the session list starts with
        // the two split cards. The checkout save reads indexes 0 and 1 and depends on this order.
        lAccountCheckoutPayment?.let { account ->
            account.filterNot { it.isSelected }.let { nonSelected ->
                cardsToSend?.addAll(nonSelected)
            }
        }

        SessionManager.getInstance(context).setAccountCheckout(cardsToSend)

        // Copies each card's new amount and installments onto the matching credit card rows, so
        // the view shows what was stored.
        lCard?.let { cardList ->
            cardList.forEach { card ->
                cardsToSend?.forEach { cardToSend ->
                    if (card.cardNumber == cardToSend.cardNumber ||
                        (card.accountId.isNotEmpty() && card.accountId == cardToSend.accountId)
                    ) {
                        card.apply {
                            this.value = cardToSend.value
                            this.installmentsValue = cardToSend.value
                            this.installments = cardToSend.installments
                            this.installmentDescription = cardToSend.installmentDescription
                        }
                    }
                }
            }
        }

        view.setCreditCardList(lCard)

        this.changeValue = false
    }

    /**
     * "401" and "403" accounts use the older removal path, which can delete the account itself.
     * All other accounts use the removal that only saves again.
     */
    private fun removeCardAccount(cardViewModel: CardViewModel, position: Int) {
        val paymentSystems = listOf(
            "401",
            "403"
        )

        when (cardViewModel.paymentSystem) {
            in paymentSystems -> legacyRemoveCardAccount(cardViewModel, position)
            else -> removeCreditCardAccount(cardViewModel, position)
        }
    }

    /**
     * Shows the server error with its description replaced by the app's delete-error text, then
     * hides the loading state.
     */
    internal fun onRemoveCreditCardAccountError(appError: AppError) {
        view.showErrorMessage(
            appError.copy(
                description = context.getString(R.string.delete_card_error)
            )
        )
        view.hideLoading()
    }

    /**
     * Removes the row at position and enables the button only while checkout entries remain.
     */
    internal fun onRemoveCreditCardAccountSuccess(position: Int) {
        view.showMessage(
            context.getString(R.string.delete_card_success)
        )
        view.hideLoading()
        updateList(position)
        view.setEnableButton(
            lAccountCheckoutPayment != null && lAccountCheckoutPayment!!.isNotEmpty()
        )
    }

    /**
     * Removes the card by saving an empty account list. Success and failure go to the internal
     * handlers above.
     */
    private fun removeCreditCardAccount(cardViewModel: CardViewModel, position: Int) {
        fun handleError() {
            view.showErrorMessage(context.getString(R.string.delete_card_error))
            view.hideLoading()
        }

        view.showLoading()

        removePaymentMethods(object : ServerCallback.BackPayment {
            override fun onFailure(appError: AppError) {
                onRemoveCreditCardAccountError(appError)
            }

            override fun onSuccess(result: PaymentModel?) {
                onRemoveCreditCardAccountSuccess(position)
            }
        })
    }

    /**
     * Sends an empty account list together with the current credits and gift cards. The
     * session-expired handler uses the removal flow and hides the loading state if the login
     * prompt is dismissed.
     */
    private fun removePaymentMethods(serverCallback: ServerCallback.BackPayment) {
        view.showLoading()
        CartController().saveCheckoutPayment(
            AskLoginOnSessionExpired(
                context as AppCompatActivity,
                OnSessionExpired.Flow.CART_PAYMENT_REMOVE,
                object : AskLoginOnSessionExpired.DismissListener {
                    override fun onDismiss() {
                        view.hideLoading()
                    }
                }
            ),
            context,
            emptyList(),
            lCreditViewModel,
            giftCards,
            serverCallback
        )
    }

    /**
     * Defaults to two places with banker's rounding. For example, 10.125 becomes 10.12 and 10.135
     * becomes 10.14.
     */
    private fun BigDecimal.rounded(
        decimals: Int = 2,
        roundingMode: RoundingMode = RoundingMode.HALF_EVEN
    ): BigDecimal = setScale(decimals, roundingMode)

    /**
     * Every change of tab also revalidates the confirm button against the current list.
     */
    private fun setPaymentTypeSelected(value: CheckoutPaymentType?) {
        paymentTypeSelected = value
        validateConfirmBtn(lAccountCheckoutPayment)
    }

    private fun setTwoCards(twoCards: Boolean) {
        this.twoCards = twoCards
    }

    /**
     * In the view's lifecycle scope, the auto-import check runs first and the user status lookup
     * second. Each CEA pay card is then marked with the auto-fill flag and, through
     * showUserLimitUseCase, whether to show the user limit. Its CVV is cleared when the stored CVV
     * time is 55 minutes old or older. The updated list goes to the view on the main dispatcher.
     */
    private fun setupCeaPayAutoFill() {
        view.getLifeCycleScope().launch {
            val shouldShowDialog = shouldShowCeaPayAutoImportDialogImpl()
            val userStatus = ceaPayUserStatusUseCase()

            lCeaPay?.let {
                it.forEach { card ->
                    card.isAutoFillEnabled = shouldShowDialog
                    card.showUserLimit = showUserLimitUseCase(
                        card.cardNumber,
                        userStatus
                    )

                    if (!isCeaPayCardCvvDateValid()) {
                        sessionManager.ceaPayCardCvvDate
                        card.validationCode = ""
                    }
                }
            }

            launch(Dispatchers.Main) {
                lCeaPay?.let { card ->
                    view.setCeaPayList(card, false)
                }
            }
        }
    }

    /**
     * objPayment is passed to the add-card screen through the application instance, not the
     * intent. The isCeaCard extra is true for both CEA card and CEA pay. The result comes back
     * under ADD_CARD_REQUEST_CODE.
     */
    private fun showAddCardActivity() {
        CeAApplication.instance
            .objPayment = objPayment

        val intent = Intent(context, CardPayment::class.java)

        intent.putExtra(
            KEY_PAYMENT_CEA_CARD,
            paymentTypeSelected == CheckoutPaymentType.TYPE_CEA_CARD ||
                paymentTypeSelected == CheckoutPaymentType.TYPE_CEA_PAY
        )
        intent.putExtra(
            KEY_PAYMENT_CARD_TYPE,
            paymentTypeSelected
        )
        intent.putParcelableArrayListExtra(KEY_GIFTCARDS, ArrayList(giftCards))

        view.gotoActivityForResult(intent, ADD_CARD_REQUEST_CODE)
    }

    /**
     * Formats the amount as currency after rounding it to two places half-even.
     */
    private fun BigDecimal.toStringFormatted(): String {
        return applyCurrencyFormat(rounded())
    }

    /**
     * Turning two-card mode on only changes the flag and the view. Turning it off after a tap,
     * with two or more entries and not on CEA pay, clears every credit card's selection and CVV.
     * The first card is then selected with 1 installment at the first single-card option's value,
     * and the checkout list becomes lCard. For example, 200.0 gives the description "1x de" plus
     * 200.0 formatted and the tax info.
     */
    private fun toogleTwoCards(twoCards: Boolean, clicked: Boolean = false) {
        setTwoCards(twoCards)

        if (twoCards) {
            view.toggleTwoCards(twoCards)
        } else {
            view.toggleTwoCards(twoCards)

            if (lAccountCheckoutPayment!!.size >= 2 &&
                paymentTypeSelected != CheckoutPaymentType.TYPE_CEA_PAY && clicked
            ) {
                lCard?.let {
                    it.forEach {
                            card ->
                        card.isSelected = false
                        card.validationCode = ""
                    }
                }

                lCard!![0].isSelected = true
                lCard!![0].installments = 1
                lCard!![0].installmentDescription =
                    lCard!![0].installments.toString() + "x de " + CurrencyFormatter.format(objPayment!!.installmentOptions[0].value) + lCard!![0].installmentTaxInfo
                lCard!![0].installmentsValue = objPayment!!.installmentOptions[0].value
                lCard!![0].value = objPayment!!.installmentOptions[0].value
                lAccountCheckoutPayment?.clear()
                lAccountCheckoutPayment?.addAll(lCard!!)
                view.setCreditCardList(lCard)
            }
        }

        if (lCard != null) {
            val size = lCard!!.size
            view.notifyCreditCardChanged()
        }

        validateConfirmBtn(lAccountCheckoutPayment)
    }

    /**
     * Visibility is decided from the old and the new gift lists before the new one replaces
     * giftCards. When the used values reach the total, the payment area is hidden, the tab is
     * cleared and the checkout list is emptied. For example, 100.0 plus 50.0 against 150.0 is
     * covered.
     */
    private fun updateGift(giftCards: List<GiftCardModel>) {
        view.toggleGiftVisibility(this.giftCards.isNotEmpty() || giftCards.isNotEmpty())
        view.getGiftAdapter().setItemList(giftCards.toList())
        view.getGiftAdapter().notifyDataSetChanged()
        this.giftCards = giftCards.toMutableList()

        var total = 0.0
        giftCards.forEach {
            total += it.usedValue
        }

        val canOnlyGift = total >= cartViewModel.totalizers!!.totalValue

        view.togglePayment(!canOnlyGift)
        view.setTotal(cartViewModel.totalizers!!.total.orEmpty())

        if (canOnlyGift) {
            setPaymentTypeSelected(null)
            lAccountCheckoutPayment?.clear()
            SessionManager.getInstance(context)
                .setAccountCheckout(lAccountCheckoutPayment)
        }
        view.setEnableButton(canOnlyGift || !lAccountCheckoutPayment.isNullOrEmpty())
    }

    /**
     * Removes the row at position from the active tab. On the CEA tabs, the view's list then
     * becomes the checkout list.
     */
    private fun updateList(position: Int) {
        when (paymentTypeSelected) {
            CheckoutPaymentType.TYPE_CEA_CARD -> {
                val ceaCardList = view.getCeaCardList()
                ceaCardList?.removeAt(position)

                lAccountCheckoutPayment = ceaCardList
                view.setCeaCardList(ceaCardList)
                SessionManager.getInstance(context)
                    .setAccountCheckout(lAccountCheckoutPayment)
            }

            CheckoutPaymentType.TYPE_CEA_PAY -> {
                val ceaPayList = view.getCeaPayList()
                ceaPayList?.removeAt(position)

                lAccountCheckoutPayment = ceaPayList
                view.setCeaPayList(ceaPayList)
                SessionManager.getInstance(context)
                    .setAccountCheckout(lAccountCheckoutPayment)
            }

            else -> {
                toogleTwoCards(false)

                var list = view.getCreditCardList()
                if (list != null) {
                    list.removeAt(position)

                    if (list.size > 0) {
                        list[0].value = objPayment!!.installmentOptions[0].value
                        list[0].installmentsValue = 0.0
                    }
                }

                view.setCreditCardList(list)

                list = view.getCreditCardList()
                if (list != null) {
                    val card = list.firstOrNull()

                    card?.apply {
                        this.installmentsValue = objPayment!!.installmentOptions[0].value
                    }

                    view.setCreditCardList(list, false)
                }

                view.setCardVisibility(false)

                // lCard loses the same row only when it has as many entries as the checkout list,
                // so the positions match. The checkout list always loses position, so position
                // must be valid there.
                if (lCard != null && lCard!!.size == lAccountCheckoutPayment?.size) {
                    lCard!!.removeAt(position)
                }
                lAccountCheckoutPayment?.removeAt(position)

                SessionManager.getInstance(context)
                    .setAccountCheckout(lAccountCheckoutPayment)
            }
        }
    }

    /**
     * ADD_CARD_REQUEST_CODE tags the add-card result. The two patterns are the paymentGroupName
     * values matched for bank slip and credit card options. The KEY_ values are the extras read by
     * the add-card screen.
     */
    companion object {
        const val ADD_CARD_REQUEST_CODE = 10
        const val BANK_SLIP_PATTERN = "bankInvoicePaymentGroup"
        const val CREDIT_CARD_PATTERN = "creditCardPaymentGroup"
        const val KEY_PAYMENT_CARD_TYPE = "payment_type"
        const val KEY_PAYMENT_CEA_CARD = "isCeaCard"
        const val KEY_GIFTCARDS = "giftCards"
    }
}
