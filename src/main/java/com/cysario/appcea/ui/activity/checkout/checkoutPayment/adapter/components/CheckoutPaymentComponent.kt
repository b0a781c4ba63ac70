/*
 * A checkout view that shows payment methods in two lists, one row for a highlighted best option
 * and a list of the other allowed methods, each row backed by a payment model object.
 * initComponent must run first: it stores the click callbacks, builds the best-option model, then
 * fills the other-options list with the rest. Later setters find a method's model with
 * getPaymentOption, change its fields in place, call indicateChanges on it and usually redraw both
 * lists through updateList. When a method was never shown, the lookup returns null and the setter
 * does nothing.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.components

import androidx.recyclerview.widget.DefaultItemAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayLibUtils
import br.com.pelnenia.blackjack.ceapay.app.lib.cardData.CeaPayCardData
import br.com.pelnenia.blackjack.ceapay.app.lib.cardData.CeaPayCardDataInterface
import br.com.pelnenia.core.remoteConfig.model.CeaPayStimulus
import br.com.pelnenia.core.remoteConfig.model.PixConfiguration

import com.cysario.appcea.R
import com.cysario.appcea.databinding.CheckoutPaymentComponentBinding
import com.cysario.appcea.domian.model.CardViewModel
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.ActivationNeverUsedCard
import com.cysario.appcea.refactoring.feature.ceapay.utils.CeaPayStimulusUtils
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentAdapter
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentModelBase
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType.TYPE_BANK_PIX
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType.TYPE_BANK_SLIP
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType.TYPE_CEA_CARD
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType.TYPE_CEA_PAY
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType.TYPE_CREDIT_CARD
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models.BankSlipModel
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models.CeaCardModel
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models.CeaPayModel
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models.CreditCardModel
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models.PixModel
import com.cysario.appcea.util.SessionManager

import ela.cea.app.common.util.extension.orFalse

/**
 * The lint check is suppressed because updateList redraws both adapters in full rather than
 * reporting single changed rows.
 */
@SuppressLint("NotifyDataSetChanged")
class CheckoutPaymentComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true places the layout directly inside this LinearLayout.
     */
    private val binding = CheckoutPaymentComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both adapters are lazy and read onOptionClick when first accessed, so initComponent must
     * store the callback before setBestOption or setOtherOptions touches them; otherwise the
     * adapter keeps null.
     */
    private val bestOptionAdapter by lazy { CheckoutPaymentAdapter(onOptionClick) }
    private val otherOptionsAdapter by lazy { CheckoutPaymentAdapter(onOptionClick) }

    /**
     * Set only when initComponent gets a non-null type; it decides whether a lookup goes to
     * bestPaymentOption or to the list.
     */
    private var bestOptionType: CheckoutPaymentType? = null
    private var bestPaymentOption: CheckoutPaymentModelBase? = null

    /**
     * The same ArrayList instance is passed to the adapter, so in-place edits to its models show
     * up on the next updateList.
     */
    private val otherPaymentOptions: ArrayList<CheckoutPaymentModelBase> = ArrayList()

    /**
     * CreditCardModel receives the one-card and two-card callbacks when it is built, so these
     * fields must be set before any credit card model is created.
     */
    private var onOptionClick: ((option: CheckoutPaymentType) -> Unit)? = null
    private var onOneCardClick: (() -> Unit)? = null
    private var onTwoCardClick: (() -> Unit)? = null

    // region private methods

    private fun getPaymentOption(
        type: CheckoutPaymentType
    ): CheckoutPaymentModelBase? = if (bestOptionType != type) {
            // Returns null when the type is neither the best option nor in the list, e.g. a type
            // that was left out of visibleOptions.
            otherPaymentOptions.find { it.type == type }
        } else {
            // Example: if bestOptionType is TYPE_CEA_PAY, a lookup for TYPE_CEA_PAY returns this
            // model even though the list has no CeaPay entry.
            bestPaymentOption
        }

    private fun setBestOption(bestOptionType: CheckoutPaymentType) {
        binding.rvBestOption.itemAnimator = DefaultItemAnimator()
        binding.rvBestOption.adapter = bestOptionAdapter

        // The when covers every type and has no else branch, so each call builds a new, empty
        // model and replaces the old one.
        bestPaymentOption = when (bestOptionType) {
            TYPE_CREDIT_CARD -> CreditCardModel(onOneCardClick, onTwoCardClick)
            TYPE_CEA_CARD -> CeaCardModel()
            TYPE_BANK_SLIP -> BankSlipModel()
            TYPE_BANK_PIX -> PixModel()
            TYPE_CEA_PAY -> CeaPayModel()

        }

        // The best-option list always holds exactly one row.
        bestOptionAdapter.submitList(listOf(bestPaymentOption))

        binding.llBestOption.visibility = VISIBLE
        // The heading above the second list is only reworded when a best option exists.
        binding.tvOtherPaymentMethods.text = context.getString(R.string.checkout_payment_other_payment_method)
    }

    /**
     * Both adapters are redrawn because the changed model may sit in either list.
     */
    private fun updateList() {
        bestOptionAdapter.notifyDataSetChanged()
        otherOptionsAdapter.notifyDataSetChanged()
    }

    // endregion

    companion object {

        /**
         * Used when remote settings carry no discount text. The format doubles the percent sign to
         * get a literal "%" after the number.
         */
        val FALLBACK_DISCOUNT_TEXT = listOf(CeaPayStimulus.DiscountText(type = "porcentagem", text = "%s%%"))
        private const val DISCOUNT_TYPE = "porcentagem"
        private const val DISCOUNT_TEXT = "%s%%"
    }

    // region public methods

    val ceaCardList: List<CardViewModel>?
        get() = getPaymentOption(TYPE_CEA_CARD)?.let {
            (it as? CeaCardModel)?.cardModelList
        }

    /**
     * Changed only by setPaymentType; it keeps the last requested type even when no shown model
     * matches it.
     */
    var selected: CheckoutPaymentType? = null
        private set

    val ceaPayList: List<CardViewModel>?
        get() = getPaymentOption(TYPE_CEA_PAY)?.let {
            (it as? CeaPayModel)?.cardModelList
        }

    val creditCardList: List<CardViewModel>?
        get() = getPaymentOption(TYPE_CREDIT_CARD)?.let {
            (it as? CreditCardModel)?.cardModelList
        }

    /**
     * The callbacks are stored first because the lazy adapters and the CreditCardModel read them
     * at creation. setBestOption runs before setOtherOptions so the best type can be left out of
     * the other list.
     */
    fun initComponent(
        bestOptionType: CheckoutPaymentType?,
        visibleOptions: List<CheckoutPaymentType>,
        onOptionClick: (option: CheckoutPaymentType) -> Unit,
        onOneCardClick: () -> Unit,
        onTwoCardClick: () -> Unit
    ) {
        this.onOptionClick = onOptionClick
        this.onOneCardClick = onOneCardClick
        this.onTwoCardClick = onTwoCardClick

        bestOptionType?.let {
            this.bestOptionType = it
            setBestOption(it)
        }

        setOtherOptions(visibleOptions)
    }

    /**
     * The credit card model is marked as changed, but both lists are redrawn whether or not it was
     * found.
     */
    fun notifyCreditCardChanged() {
        getPaymentOption(TYPE_CREDIT_CARD)?.let {
            it.indicateChanges()
        }

        updateList()
    }

    /**
     * adapterPosition is used as an index into the CeaPay card list, so it must be a valid index
     * for that list. The user document is passed as an empty string when the session has none.
     */
    fun requestCeaPayCardCvv(adapterPosition: Int) {
        val sessionManager = SessionManager.getInstance(context)

        CeaPayLibUtils.getCardInfo(
            context,
            CeaPayLibUtils.CardInfoDetails.CVV,
            sessionManager.getUser().document ?: "",
            object : CeaPayCardDataInterface {

                override fun onCardResponse(resultData: CeaPayCardData) {
                    getPaymentOption(TYPE_CEA_PAY)?.let {
                        (it as? CeaPayModel)?.apply {
                            // The time the CVV was fetched is saved in the session, in
                            // milliseconds since the epoch.
                            sessionManager.ceaPayCardCvvDate = System.currentTimeMillis()
                            cardModelList?.get(adapterPosition)?.validationCode = resultData.cvv

                            indicateChanges()

                            updateList()
                        }
                    }
                }

                // UNUSED EXTERNAL METHODS
                override fun onChooseAnotherPaymentMethod() { /* empty */
                }

                override fun onExitFlow() { /* empty */
                }
            })
    }

    /**
     * Neither indicateChanges nor updateList is called, so the new visibility appears only on a
     * later redraw.
     */
    fun setCardVisibility(visibility: Boolean) {
        getPaymentOption(TYPE_CREDIT_CARD)?.let {
            (it as? CreditCardModel)?.cardVisible = visibility
        }
    }

    fun setCeaCardList(
        list: List<CardViewModel>?
    ) {
        getPaymentOption(TYPE_CEA_CARD)?.let {
            (it as? CeaCardModel)?.apply {
                cardModelList = list

                indicateChanges()

                updateList()
            }
        }
    }

    /**
     * Setting showAvailableLimit to true makes the limit fields part of the CeaPay row from this
     * call on.
     */
    fun setCeaPayAvailableLimit(availableLimit: String, date: String?, time: String?, isBlocked: Boolean, isPositive: Boolean) {
        getPaymentOption(TYPE_CEA_PAY)?.let {
            (it as? CeaPayModel)?.apply {
                showAvailableLimit = true
                this.availableLimit = availableLimit
                availableLimitDate = date
                availableLimitTime = time
                isAvailableLimitBlocked = isBlocked
                isAvailableLimitPositive = isPositive

                indicateChanges()

                updateList()
            }
        }
    }

    fun setCeaPayList(
        list: List<CardViewModel>?, notifyChange: Boolean
    ) {
        getPaymentOption(TYPE_CEA_PAY)?.let {
            (it as? CeaPayModel)?.apply {
                cardModelList = list

                indicateChanges()

                // With notifyChange false the model is updated and marked, but the redraw is left
                // to a later updateList caller.
                if (notifyChange) {
                    updateList()
                }
            }
        }
    }

    fun setCeaPayStimulusSubtitle(
        status: ActivationNeverUsedCard, settings: CeaPayStimulus.CeaPayStimulusSettings?, secondPatternAction: () -> Unit
    ) {
        getPaymentOption(TYPE_CEA_PAY)?.let {
            (it as? CeaPayModel)?.apply {
                // Without settings the discount is formatted directly, e.g. a discount of 10
                // yields "10%" in the first-buy text. With settings the formatting goes through
                // CeaPayStimulusUtils and falls back to FALLBACK_DISCOUNT_TEXT when no discount
                // text is configured.
                stimulusText = settings?.let {
                    CeaPayStimulusUtils.getDiscountText(
                        context.getString(R.string.cea_pay_off_first_buy),
                        status.discountType,
                        status.discount.toString(),
                        settings.discountText ?: FALLBACK_DISCOUNT_TEXT
                    )
                } ?: context.getString(
                    R.string.cea_pay_off_first_buy, status.discount.toString() + "%"
                )

                // Built the same way as stimulusText, but from the percent-pattern string
                // resource.
                firstPattern = settings?.let {
                    CeaPayStimulusUtils.getDiscountText(
                        context.getString(R.string.cea_pay_off_first_buy_percent_pattern),
                        status.discountType,
                        status.discount.toString(),
                        settings.discountText ?: FALLBACK_DISCOUNT_TEXT
                    )
                } ?: context.getString(
                    R.string.cea_pay_off_first_buy_percent_pattern, status.discount.toString() + "%"
                )

                secondPattern = context.getString(R.string.cea_pay_off_first_buy_link_pattern)
                this.secondPatternAction = secondPatternAction

                stimulusVisible = true

                indicateChanges()

                updateList()
            }
        }
    }

    fun setCreditCardList(
        list: List<CardViewModel>?, notifyChange: Boolean
    ) {
        getPaymentOption(TYPE_CREDIT_CARD)?.let {
            (it as? CreditCardModel)?.apply {
                cardModelList = list

                indicateChanges()

                // With notifyChange false the list is updated and marked, but not redrawn yet.
                if (notifyChange) {
                    updateList()
                }
            }
        }
    }

    fun setDiscountPixEnabled(pixConfiguration: PixConfiguration?) {
        getPaymentOption(TYPE_BANK_PIX)?.let {
            (it as? PixModel)?.apply {
                val cfg = pixConfiguration?.settings

                // The discount is shown only when both the settings flag and the configuration's
                // own enable flag come out true.
                enableDiscount = cfg?.enableDiscount.orFalse() && pixConfiguration?.enable.orFalse()

                // When enabled, a missing message or discount text becomes an empty string. When
                // disabled, the description returns to the default text and discount keeps its
                // previous value.
                if (enableDiscount) {
                    description = cfg?.message ?: ""

                    discount = cfg?.discountText ?: ""
                } else {
                    description = context.getString(R.string.pix_description)
                }

                indicateChanges()

                updateList()
            }
        }
    }

    fun setOtherOptions(options: List<CheckoutPaymentType>) {
        binding.rvPaymentTypes.itemAnimator = DefaultItemAnimator()
        binding.rvPaymentTypes.adapter = otherOptionsAdapter

        // The checks run in a fixed order (Pix, CeaPay, credit card, C&A card, bank slip), so the
        // list follows that order whatever the order of options. Each check skips the best-option
        // type so no method appears twice on screen. New models are appended to whatever the list
        // already holds.
        if (bestOptionType != TYPE_BANK_PIX) {
            if (options.contains(TYPE_BANK_PIX)) {
                otherPaymentOptions.add(PixModel())
            }
        }

        if (bestOptionType != TYPE_CEA_PAY) {
            if (options.contains(TYPE_CEA_PAY)) {
                otherPaymentOptions.add(CeaPayModel())
            }
        }

        if (bestOptionType != TYPE_CREDIT_CARD) {
            if (options.contains(TYPE_CREDIT_CARD)) {
                otherPaymentOptions.add(CreditCardModel(onOneCardClick, onTwoCardClick))
            }
        }

        if (bestOptionType != TYPE_CEA_CARD) {
            if (options.contains(TYPE_CEA_CARD)) {
                otherPaymentOptions.add(CeaCardModel())
            }
        }

        if (bestOptionType != TYPE_BANK_SLIP) {
            if (options.contains(TYPE_BANK_SLIP)) {
                otherPaymentOptions.add(BankSlipModel())
            }
        }

        otherOptionsAdapter.submitList(otherPaymentOptions)
    }

    /**
     * Every shown model is first marked as changed and deselected, so at most one stays selected.
     */
    fun setPaymentType(type: CheckoutPaymentType) {
        selected = type

        otherPaymentOptions.forEach {
            it.indicateChanges()
            it.isSelected = false
        }

        bestPaymentOption?.let {
            it.indicateChanges()
            it.isSelected = false
        }

        // If the type is not shown, all models stay deselected and no redraw is triggered.
        getPaymentOption(type)?.let {
            it.isSelected = true

            updateList()
        }
    }

    fun setPixEnabled(enabled: Boolean) {
        getPaymentOption(TYPE_BANK_PIX)?.let {
            (it as? PixModel)?.apply {
                // The model is only marked and the lists redrawn when the flag actually changes.
                if (this.enable != enabled) {
                    this.enable = enabled

                    indicateChanges()

                    updateList()
                }
            }
        }
    }

    /**
     * Switching between one and two cards marks the credit card model and redraws both lists, so
     * the row shows the new layout at once.
     */
    fun toggleTwoCards(isTwo: Boolean) {
        getPaymentOption(TYPE_CREDIT_CARD)?.let {
            (it as? CreditCardModel)?.apply {
                this.isTwoCards = isTwo

                indicateChanges()

                updateList()
            }
        }
    }

    // endregion

}
