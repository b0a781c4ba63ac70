/*
 * Runs the checkout payment screen as the view side of CheckoutPaymentContract: it inflates the
 * layout, forwards taps to CheckoutPaymentPresenter, and applies the presenter's callbacks to the
 * payment-methods component (cpMethods), the credit and gift lists, and the ticket field. onCreate
 * must call setContentView first, then record checkout tracking, wire the buttons, and build the
 * lists; initView ends by asking the presenter to load the payment data. The two adapters and the
 * isGiftWithPixEnabled flag are shared between this activity and the presenter, and they decide
 * whether Pix and the gift-card field are usable. onActivityResult resumes an interrupted flow
 * after the session has been renewed, or closes the screen.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import br.com.pelnenia.appb2c.analytics.event.AppError
import androidx.recyclerview.widget.DefaultItemAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.pelnenia.appb2c.analytics.ScreenSelector
import br.com.pelnenia.core.remoteConfig.model.CeaPayStimulus
import br.com.pelnenia.core.remoteConfig.model.PixConfiguration

import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityCheckoutPaymentBinding
import com.cysario.appcea.domian.model.CardViewModel
import com.cysario.appcea.domian.model.CreditViewModel
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.ActivationNeverUsedCard
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import com.cysario.appcea.refactoring.feature.ceapay.presentation.bottomsheet.CeaPayBottomSheetDialog
import com.cysario.appcea.refactoring.feature.ceapay.presentation.bottomsheet.CeaPayBottomSheetModel
import com.cysario.appcea.refactoring.feature.ceapay.utils.CeaPayStimulusUtils
import com.cysario.appcea.refactoring.platform.components.dialog.CeaDialog
import com.cysario.appcea.refactoring.platform.components.dialog.CeaDialogUiModel
import com.cysario.appcea.refactoring.platform.extension.blockEmoji
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType
import com.cysario.appcea.ui.adapter.CreditAdapter
import com.cysario.appcea.ui.adapter.GiftCardAdapter
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.OnTextFilledWatcher
import com.cysario.appcea.util.Selector
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.tracking.CheckoutScreenStep
import com.cysario.appcea.util.tracking.FillCheckoutItemField
import com.cysario.appcea.util.tracking.TrackingUtils
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired

import ela.cea.app.common.util.extension.toVisibility

import org.koin.android.ext.android.inject

import kotlinx.coroutines.launch

class CheckoutPaymentActivity :
    CAActivity(),
    CheckoutPaymentContract.View {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     * LazyThreadSafetyMode.NONE skips locking, so this relies on being read only from the UI
     * thread.
     */
    private val binding: ActivityCheckoutPaymentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCheckoutPaymentBinding.inflate(layoutInflater)
    }

    private val trackingUtils: TrackingUtils by inject()

    /**
     * Both adapters start empty when the activity is constructed and reach the presenter through
     * getCreditAdapter and getGiftAdapter. The gift adapter's item count later decides whether Pix
     * stays enabled.
     */
    private val mAdapterCredit = CreditAdapter(this, ArrayList())
    private val mAdapterGift = GiftCardAdapter(this, listOf())
    /**
     * Set by the presenter through setGiftWithPixEnabled. While it is false, setEnableButton makes
     * Pix available only when no gift card is listed.
     */
    private var isGiftWithPixEnabled = false

    override fun getLifeCycleScope(): LifecycleCoroutineScope = lifecycleScope

    override fun getGiftAdapter(): GiftCardAdapter = mAdapterGift

    override fun getCreditAdapter(): CreditAdapter = mAdapterCredit

    /**
     * Returns a new mutable copy of the component's list, so the caller's edits do not change
     * cpMethods. Returns null when the component has no list. The two getters below follow the
     * same rule.
     */
    override fun getCreditCardList(): MutableList<CardViewModel>? =
        binding.cpMethods.creditCardList?.toMutableList()

    override fun getCeaCardList(): MutableList<CardViewModel>? =
        binding.cpMethods.ceaCardList?.toMutableList()

    override fun getCeaPayList(): MutableList<CardViewModel>? =
        binding.cpMethods.ceaPayList?.toMutableList()

    override fun getTicketText(): String = binding.etCodeTicket.text.toString()

    override fun showErrorMessage(appError: AppError) {
        showMessage(window.decorView, appError)
    }

    /**
     * Built during construction, before onCreate, with this activity passed for both constructor
     * parameters. It must not touch binding until setContentView has run.
     */
    val presenter = CheckoutPaymentPresenter(
        this,
        this
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = getString(R.string.checkout_payment_header)
        }

        // The order matters: tracking uses the intent extras, and initView must attach the
        // adapters before it triggers the presenter's first load.
        getExtrasAndTrack()
        setOnClickListeners()
        initView()
        registerListeners()
    }

    private fun registerListeners() {
        // One watcher is registered both as the text watcher and as the focus listener, so
        // gift-card fill tracking reacts to typing and to focus changes.
        val textFilledWatcher = OnTextFilledWatcher {
            trackingUtils.trackFillCheckoutField(FillCheckoutItemField.GIFT_CARD)
        }
        binding.etCodeTicket.addTextChangedListener(textFilledWatcher)
        binding.etCodeTicket.onFocusChangeListener = textFilledWatcher
    }

    private fun getExtrasAndTrack() {
        // Falls back to an empty string when the extra is missing or the intent has no extras.
        val checkoutOption = intent.extras?.getString("checkout_option", "") ?: ""
        val cart = SessionManager.getInstance(this).cart

        // Creates its own TrackingUtils with the Firebase instance, separate from the injected
        // trackingUtils, to report the PAYMENT_METHOD checkout step for the session cart.
        TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
            .checkoutProgress(cart, CheckoutScreenStep.PAYMENT_METHOD, checkoutOption)
    }

    private fun setOnClickListeners() {
        binding.btnOkTicket.setOnClickListener { okTicketOnClick(it) }
        binding.btnTicket.setOnClickListener { ticketOnClick() }
        binding.btnConfirm.setOnClickListener { confirmOnClick() }
    }

    private fun initView() {
        binding.tvTotal.setTypeface(
            ResourcesCompat.getFont(this, ela.cea.app.common.R.font.gt_haptik_medium)
        )
        binding.etCodeTicket.blockEmoji()
        // Toggles whether the tapped credit is applied to the order
        mAdapterCredit.setOnItemClickListener { _, position ->
            val creditViewModel = mAdapterCredit.itemList[position] as CreditViewModel
            // The flag is changed before the presenter call, so the presenter sees the credit's
            // new in-use state. notifyDataSetChanged then redraws every row, not only the tapped
            // one.
            if (creditViewModel.isInUse) {
                creditViewModel.isInUse = false
                presenter.removeItemCredit(creditViewModel)
            } else {
                creditViewModel.isInUse = true
                presenter.addItemCredit(creditViewModel)
            }
            mAdapterCredit.notifyDataSetChanged()
        }
        binding.rvCredits.layoutManager = LinearLayoutManager(this)
        binding.rvCredits.itemAnimator = DefaultItemAnimator()
        binding.rvCredits.adapter = mAdapterCredit
        binding.rvGift.layoutManager = LinearLayoutManager(this)
        binding.rvGift.itemAnimator = DefaultItemAnimator()
        binding.rvGift.adapter = mAdapterGift
        // Starts loading the payment data only after both lists have their layout manager and
        // adapter.
        presenter.getPaymentCheckout()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow only finishes this activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showErrorMessage(s: String?) {
        showErrorMessage(binding.rlContent, s)
    }

    override fun showMessage(message: String?) {
        showMessage(binding.rlContent, message, true)
    }

    override fun endActivity() {
        finish()
    }

    /**
     * Shows the ticket error row. hideTickedError below hides it again, so the presenter controls
     * the error's visibility.
     */
    override fun showTicketError() {
        binding.rlResultTicketError.visibility = View.VISIBLE
    }

    override fun hideTickedError() {
        binding.rlResultTicketError.visibility = View.GONE
    }

    override fun setCeaCardList(cards: List<CardViewModel>?) {
        binding.cpMethods.setCeaCardList(cards)
    }

    /**
     * The reset flag is passed through unchanged, and cpMethods decides what resetting means.
     */
    override fun setCreditCardList(cards: List<CardViewModel>?, reset: Boolean) {
        binding.cpMethods.setCreditCardList(cards, reset)
    }

    override fun setCeaPayList(cards: List<CardViewModel>?, reset: Boolean) {
        binding.cpMethods.setCeaPayList(cards, reset)
    }

    override fun togglePayment(show: Boolean) {
        binding.cpMethods.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initPaymentOptionsComponent(
        type: CheckoutPaymentType?,
        paymentMethodList: List<CheckoutPaymentType>
    ) {
        // Connects three component callbacks to the presenter: a payment-type change goes to
        // togglePaymentMethods, the single-card choice to oneCardOnClick(true), and the two-card
        // choice to twoCardsOnClick.
        binding.cpMethods.initComponent(
            type,
            paymentMethodList,
            { checkoutPaymentType ->
                presenter.togglePaymentMethods(checkoutPaymentType)
            },
            {
                presenter.oneCardOnClick(true)
            },
            {
                presenter.twoCardsOnClick()
            }
        )
    }

    override fun toggleTwoCards(isTwoCards: Boolean) {
        binding.cpMethods.toggleTwoCards(isTwoCards)
    }

    fun ticketOnClick() {
        // isShown is true only when the view and all its ancestors are visible. If a parent is
        // hidden, a tap sets the ticket row VISIBLE even though it was already visible.
        if (binding.rlTicket.isShown) {
            binding.rlTicket.visibility = View.GONE
        } else {
            binding.rlTicket.visibility = View.VISIBLE
        }
    }

    fun okTicketOnClick(v: View) {
        // Closes the soft keyboard before the presenter handles the typed ticket code.
        hideKeyboard(v)
        presenter.okTicketOnClick()
    }

    fun confirmOnClick() {
        presenter.confirmOnClick()
    }

    fun addCardOnClick() {
        presenter.addCardOnClick()
    }

    override fun gotoActivity(intent: Intent) {
        startActivity(intent)
    }

    override fun setTicketText(ticket: String) {
        binding.etCodeTicket.setText(ticket)
    }

    override fun notifyCreditCardChanged() {
        binding.cpMethods.notifyCreditCardChanged()
    }

    override fun setTotal(total: String) {
        binding.tvTotal.text = total
    }

    /**
     * Results come back to onActivityResult. A RESULT_OK for ADD_CARD_REQUEST_CODE closes this
     * screen.
     */
    override fun gotoActivityForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    override fun toggleGiftVisibility(visibility: Boolean) {
        // Gift-card entry and the gift list are shown or hidden together.
        binding.rlTicket.visibility = visibility.toVisibility()
        binding.rvGift.visibility = visibility.toVisibility()
    }

    override fun setCreditsVisibility(visible: Boolean) {
        binding.rvCredits.visibility = visible.toVisibility()
    }

    override fun setPaymentType(type: CheckoutPaymentType) {
        binding.cpMethods.setPaymentType(type)
    }

    override fun enableGiftCard(enable: Boolean) {
        binding.rlGiftCardContainer.visibility = enable.toVisibility()
    }

    override fun setEnableButton(enable: Boolean) {
        // Uses the selected state, not isEnabled, so taps still reach confirmOnClick when the
        // button looks inactive.
        binding.btnConfirm.isSelected = enable
        // Example: with the flag false and one gift card applied, itemCount is 1, so Pix is
        // disabled. With no gift cards, Pix is enabled.
        if (!isGiftWithPixEnabled) {
            enablePixWithGiftCard(mAdapterGift.itemCount == 0)
        }
    }

    /**
     * Dims the view to half opacity and blocks clicks. TYPE_NULL stops the EditText from taking
     * typed input, an ImageView is tinted with the checkBoxBorder color, and any other view has
     * its background desaturated. That last case needs the view to have a background.
     */
    private fun disable(view: View) {
        view.alpha = 0.5f
        view.isClickable = false
        view.isEnabled = false
        if (view is EditText) view.inputType = InputType.TYPE_NULL
        else if (view is ImageView) {
            val color = ContextCompat.getColor(this, R.color.checkBoxBorder)
            view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } else {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f) // 0 - maximum desaturation
            val filter = ColorMatrixColorFilter(matrix)
            view.background.colorFilter = filter
        }
    }

    private fun enable(view: View) {
        view.alpha = 1f
        view.isClickable = true
        view.isEnabled = true
        // Restoring to TYPE_CLASS_TEXT sets plain text input whatever input type the field had
        // before it was disabled.
        if (view is EditText) view.inputType = InputType.TYPE_CLASS_TEXT
        else if (view is ImageView) view.colorFilter = null
        else view.background.colorFilter = null
    }

    private fun enablePixWithGiftCard(enable: Boolean) {
        // Identity comparison works here because payment types are compared as single constant
        // instances. The selection is read before the component's Pix flag changes.
        val isPix = binding.cpMethods.selected === CheckoutPaymentType.TYPE_BANK_PIX
        binding.cpMethods.setPixEnabled(enable)
        // When Pix is the current selection, the ticket code is cleared and both ticket controls
        // are locked. Otherwise they are enabled again, whatever the enable argument was.
        if (isPix) {
            disable(binding.btnOkTicket)
            binding.etCodeTicket.text.clear()
            disable(binding.etCodeTicket)
        } else {
            enable(binding.btnOkTicket)
            enable(binding.etCodeTicket)
        }
    }

    override fun setCardVisibility(visible: Boolean) {
        binding.cpMethods.setCardVisibility(visible)
    }

    override fun initCeaPayStimulus() {
        // Runs the presenter's stimulus setup inside lifecycleScope, so the work is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch {
            presenter.initCeaPayStimulus()
        }
    }

    override fun showCeaPayStimulusToast(
        userStatus: CeaPayUserStatus,
        ceaPayStimulusSettings: CeaPayStimulus.CeaPayStimulusSettings?
    ) {
        // Only ActivationNeverUsedCard gets the discount message, which formats
        // userStatus.discount into the string, and the tappable subtitle. Every other status gets
        // the generic toast.
        val message = when (userStatus) {
            is ActivationNeverUsedCard -> {
                setCeaPayStimulusSubtitle(userStatus, ceaPayStimulusSettings)
                getString(
                    R.string.cea_pay_never_used_card_payment_toast,
                    userStatus.discount
                )
            }
            else -> getString(R.string.cea_pay_did_use_card_payment_toast)
        }
        showToastMessage(message, true)
    }

    private fun setCeaPayStimulusSubtitle(
        userStatus: ActivationNeverUsedCard,
        ceaPayStimulusSettings: CeaPayStimulus.CeaPayStimulusSettings?
    ) {
        // Tapping the subtitle opens the know-more bottom sheet, using the same status and
        // settings.
        binding.cpMethods.setCeaPayStimulusSubtitle(userStatus, ceaPayStimulusSettings) {
            showCeaPayKnowMoreBottomSheet(userStatus, ceaPayStimulusSettings)
        }
    }

    private fun showCeaPayKnowMoreBottomSheet(
        userStatus: ActivationNeverUsedCard,
        ceaPayStimulusSettings: CeaPayStimulus.CeaPayStimulusSettings?
    ) {
        // Shows nothing when the settings or their bottomSheet are null. The title and body are
        // both filled from the discount type, the discount value as text, and discountText.
        ceaPayStimulusSettings?.bottomSheet?.let { bottomSheet ->
            val discountText = ceaPayStimulusSettings.discountText
            CeaPayBottomSheetDialog.newInstance(
                CeaPayBottomSheetModel(
                    title = CeaPayStimulusUtils.getDiscountText(
                        bottomSheet.title,
                        userStatus.discountType,
                        userStatus.discount.toString(),
                        discountText
                    ),
                    body = CeaPayStimulusUtils.getDiscountText(
                        bottomSheet.body,
                        userStatus.discountType,
                        userStatus.discount.toString(),
                        discountText
                    ),
                    button = bottomSheet.primaryButton
                )
            ).show(supportFragmentManager, CEA_PAY_BOTTOM_SHEET_FRAGMENT_TAG)
        }
    }

    /**
     * Stores the flag that setEnableButton checks before it ties Pix to the gift-card count.
     */
    override fun setGiftWithPixEnabled(enable: Boolean) {
        isGiftWithPixEnabled = enable
    }

    override fun setDiscountPixEnabled(pixConfiguration: PixConfiguration?) {
        binding.cpMethods.setDiscountPixEnabled(pixConfiguration)
    }

    override fun setCeaPayAvailableLimit(
        availableLimit: String,
        date: String?,
        time: String?,
        isBlocked: Boolean,
        isPositive: Boolean
    ) {
        binding.cpMethods.setCeaPayAvailableLimit(availableLimit, date, time, isBlocked, isPositive)
    }

    /**
     * All three exits, confirm, cancel and close, track their own event label and reset Selector
     * to CHECKOUT_PAYMENT. Only confirm fills the CVV of the card at adapterPosition.
     */
    override fun showDialogAutoFillCvv(card: CardViewModel, adapterPosition: Int) {
        val title = getString(R.string.ceapay_auto_import_cvv_dialog_title)
        val description = getString(R.string.ceapay_auto_import_cvv_dialog_desc)
        val confirm = getString(R.string.ceapay_auto_import_cvv_dialog_confirm)
        val cancel = getString(R.string.ceapay_auto_import_dialog_cancel)
        val screenSelector = ScreenSelector.CEA_PAY_DIALOG_CVV_AUTO_IMPORT
        val cvvDialog = CeaDialog(
            CeaDialogUiModel(
                title = title,
                description = description,
                primaryButtonText = confirm,
                secondaryButtonText = cancel,
                primaryButtonAction = {
                    trackingUtils.trackCeaPayAutoImportEvent("continuar")
                    Selector.update(ScreenSelector.CHECKOUT_PAYMENT)
                    requestCeaPayCardCvv(adapterPosition)
                },
                secondaryButtonAction = {
                    trackingUtils.trackCeaPayAutoImportEvent("agora-nao")
                    Selector.update(ScreenSelector.CHECKOUT_PAYMENT)
                },
                screenSelector = screenSelector
            ),
            onCloseCallback = {
                trackingUtils.trackCeaPayAutoImportEvent("fechar-autopreencher-o-cvv")
                Selector.update(ScreenSelector.CHECKOUT_PAYMENT)
            }
        )

        cvvDialog.show(supportFragmentManager, "CeaPayAutoImportCvvDialog")
    }

    private fun requestCeaPayCardCvv(adapterPosition: Int) {
        // Asks the component to fill the CVV at that position, then shows the success message and
        // tracks the success event, without checking a result.
        binding.cpMethods.requestCeaPayCardCvv(adapterPosition)
        showSuccessMessage(R.string.ceapay_auto_import_cvv_success)
        trackingUtils.trackCeaPayAutoImportEvent("sucesso", "autopreencher-cvv")
    }

    /*
     * Keyboard Methods
     */
    fun hideKeyboard(view: View) {
        // Hides the keyboard tied to the given view's window token. The 0 flag sets no extra hide
        // conditions.
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        // Inflates the checkout payment menu. Returning true makes the menu visible.
        inflater.inflate(R.menu.menu_checkout_payment, menu)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // SESSION_EXPIRED_REQUEST_CODE is the session-expired round trip. The loading indicator is
        // hidden first, and any result other than RESULT_OK closes this screen.
        if (requestCode == OnSessionExpired.SESSION_EXPIRED_REQUEST_CODE) {
            hideLoading()
            if (resultCode == Activity.RESULT_OK) {
                // Resumes the flow that was interrupted by the expired session
                val flow: OnSessionExpired.Flow? = data?.extras?.let { extras ->
                    extras.getString("EXTRA_SESSION_EXPIRED_FLOW")?.let { flowName ->
                        try {
                            // valueOf throws IllegalArgumentException for an unknown name, which
                            // is logged and yields null. The Elvis operator then turns both an
                            // unknown name and a missing extra into DEFAULT. Only null data or
                            // null extras leave flow null.
                            OnSessionExpired.Flow.valueOf(flowName)
                        } catch (e: IllegalArgumentException) {
                            Log.d("BundleExtension", null, e)
                            null
                        }
                    } ?: OnSessionExpired.Flow.DEFAULT
                }
                // Example: the extra "CART_PAYMENT_SAVE" retries confirmOnClick, and "CART"
                // reloads the payment data. DEFAULT and null end in the else branch, which only
                // hides the loading indicator again.
                when (flow) {
                    OnSessionExpired.Flow.CART -> presenter.getPaymentCheckout()
                    OnSessionExpired.Flow.CART_PAYMENT_SAVE -> confirmOnClick()
                    OnSessionExpired.Flow.CART_PAYMENT_REMOVE -> presenter.removeCardAfterSessionIsReinstated()
                    OnSessionExpired.Flow.CART_PAYMENT_TWO_CARD_SAVE -> presenter.twoCardsOnClick()
                    else -> hideLoading()
                }
            } else finish()
        }
        // ADD_CARD_REQUEST_CODE returning RESULT_OK also closes this screen. This check runs on its
        // own, not as an else of the session-expired branch.
        if (requestCode == CheckoutPaymentPresenter.ADD_CARD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish()
        }
        // Called for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Tag under which the CeaPay bottom sheet is added to the fragment manager.
         */
        private const val CEA_PAY_BOTTOM_SHEET_FRAGMENT_TAG = "cea_pay_bottom_sheet_fragment_tag"
    }
}
