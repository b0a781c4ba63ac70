/*
 * Wraps one card form's views, turns what was typed into a CardViewModel and, when two cards split
 * a payment, tracks this card's share and its chosen installment plan. The host activity is
 * reached through the context, which must implement CardBinderCallback for validation errors, the
 * add button and installment reloads to take effect. setTwoCards switches the form into split
 * mode, sets the total from the installment options and shows the value and installment fields;
 * setValue and sendCard later replace the share and drop any chosen plan. Touching the
 * installments field opens a dialog built from currentInstallments, and the plan picked there is
 * what getCard reports.
 */
package com.cysario.appcea.ui.activity.Cart.CardPayment

import android.content.Context
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CardPaymentFormBinding
import com.cysario.appcea.domian.model.CardViewModel
import com.cysario.appcea.domian.model.CheckoutInstallments
import com.cysario.appcea.domian.model.InstallmentsViewModel
import com.cysario.appcea.domian.model.PaymentModel
import com.cysario.appcea.domian.model.checkout.PaymentTypeClass
import com.cysario.appcea.util.CurrencyFormatter
import com.cysario.appcea.util.Validator
import com.cysario.appcea.util.tracking.TrackingUtils

/**
 * One card form of CardPayment (card_payment_form). In two-card mode it also holds this card's
 * share of the total and its installment choice.
 */
class CardBinder(
    private val trackingUtils: TrackingUtils,
    private val context: Context,
    cardView: View,
    private val creditCardView: View,
    private val twoCard: Boolean,
    private val ceaCard: Boolean = false,
    isCeaPay: Boolean = false,
) {
    interface CardBinderCallback {
        fun changeVisibility(status: Boolean)
        fun enableAdd(isValid: Boolean)
        fun cardNumberError(): String?
        fun reloadInstallments(value: Double, secondCard: Boolean, showInstallments: Boolean)
    }

    val binding: CardPaymentFormBinding = CardPaymentFormBinding.bind(cardView)
    private val ceaPay = isCeaPay
    /**
     * Null when the context does not implement CardBinderCallback; every callback call below is
     * then skipped.
     */
    private val callback = context as? CardBinderCallback
    /**
     * twoCards is the live split-mode flag set by setTwoCards and setOneCard; the constructor's
     * twoCard never changes and only chooses the secondCard flag and the fallback installment
     * list.
     */
    private var twoCards = false
    private var value = 0.0
    /**
     * Sum of all installment option values given to setTwoCards; a typed share must stay below it.
     */
    private var total = 0.0
    private var installmentOptions: List<CheckoutInstallments> = emptyList()
    private var selectedInstallment: InstallmentsViewModel? = null

    /** The typed card number, digits only. */
    val cardNumber: String
        get() = binding.etAddCardNumber.text?.toString().orEmpty().filter { it.isDigit() }

    init {
        // Not focusable, so the keyboard never opens; the touch listener opens the installment
        // dialog instead.
        binding.etInstallments.isFocusable = false
        binding.etInstallments.setOnTouchListener { v, event -> onViewTouch(this, v, event) }
        binding.etAddCardValue.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && twoCards) {
                // Keeps only digits and commas, then turns the comma into a decimal point: "R$
                // 1.234,56" becomes "1234,56" and then 1234.56.
                val typed = binding.etAddCardValue.text?.toString().orEmpty()
                    .replace(Regex("[^0-9,]"), "").replace(',', '.').toDoubleOrNull()
                // The typed value is ignored when it is unparsable, unchanged or not below total.
                // With total 150.0 and 60.0 typed, installments are reloaded for the remaining
                // 90.0.
                if (typed != null && typed != value && typed < total) {
                    value = typed
                    callback?.reloadInstallments(total - typed, twoCard, false)
                }
            }
        }
        // Every form starts in single-card mode with the value and installment fields hidden.
        setOneCard()
    }

    fun isCeaPay(): Boolean = ceaPay

    private fun cardPaymentSystem(): String = when {
        // ceaPay takes precedence over ceaCard when both are set.
        ceaPay -> PaymentTypeClass.CEA_PAY
        ceaCard -> PaymentTypeClass.CARTAO_CEA
        else -> PaymentTypeClass.CREDIT
    }

    fun validateFields(): Boolean {
        // Each validator runs before the && so every field shows its own error, even after an
        // earlier field has failed.
        var valid = Validator.isValidName(binding.tilAddCardName, true)
        valid = Validator.isValidNumeric(binding.tilAddCardNumber, true) && valid
        // A non-null error from the host replaces the numeric check's message and marks the form
        // invalid.
        callback?.cardNumberError()?.let {
            binding.tilAddCardNumber.error = it
            valid = false
        }
        valid = Validator.isValidCPF(binding.tilAddCardDocument, true, 14) && valid
        valid = Validator.isValidCardExpiryDate(
            binding.tilAddCardDateVal,
            context.getString(R.string.required_mgs),
        ) && valid
        valid = Validator.isValidNumeric(binding.tilAddCardCodeSecurity, true) && valid
        if (twoCards) {
            valid = Validator.isValidText(binding.tilAddCardValue) && valid
        }
        // The add button is enabled or disabled by the result of each validation run.
        callback?.enableAdd(valid)
        return valid
    }

    fun getCard(withInstallments: Boolean): CardViewModel = CardViewModel().apply {
        paymentSystem = cardPaymentSystem()
        holderName = binding.etAddCardName.text?.toString().orEmpty()
        cardNumber = this@CardBinder.cardNumber
        document = binding.etAddCardDocument.text?.toString().orEmpty().filter { it.isDigit() }
        dueDate = binding.etAddCardDateVal.text?.toString().orEmpty()
        validationCode = binding.etAddCardCodeSecurity.text?.toString().orEmpty()
        // The share is sent only in split mode; otherwise the model keeps its own default.
        if (twoCards) {
            value = this@CardBinder.value
        }
        if (withInstallments) {
            // Without a chosen plan the installment fields keep their defaults.
            selectedInstallment?.let {
                installments = it.numberOfInstallments
                installmentsValue = it.value
                hasInterestRate = it.hasInterestRate
                interestRate = it.interestRate
            }
        }
    }

    /**
     * Returns null when the number field holds no digits.
     */
    fun saveCard(): CardViewModel? = if (cardNumber.isEmpty()) null else getCard(true)

    fun clearCard() {
        listOf(
            binding.etAddCardName, binding.etAddCardNumber, binding.etAddCardDocument,
            binding.etAddCardDateVal, binding.etAddCardCodeSecurity, binding.etAddCardValue,
            binding.etInstallments,
        ).forEach { it.setText("") }
        // The share and the card mode are kept; only the typed fields and the chosen plan are
        // reset.
        selectedInstallment = null
    }

    /** Locks the imported card data. */
    fun blockFields() {
        listOf(
            binding.etAddCardName, binding.etAddCardNumber, binding.etAddCardDocument,
            binding.etAddCardDateVal, binding.etAddCardCodeSecurity,
        ).forEach { it.isEnabled = false }
    }

    fun setOneCard() {
        twoCards = false
        binding.tilAddCardValue.visibility = View.GONE
        binding.tilInstallments.visibility = View.GONE
    }

    fun setTwoCards(
        twoCards: Boolean,
        value: Double = 0.0,
        installments: List<CheckoutInstallments> = emptyList(),
    ) {
        if (!twoCards) {
            setOneCard()
            return
        }
        this.twoCards = true
        installmentOptions = installments
        // For options worth 100.0 and 50.0, total becomes 150.0.
        total = installments.sumOf { it.value }
        binding.tilAddCardValue.visibility = View.VISIBLE
        binding.tilInstallments.visibility = View.VISIBLE
        setValue(value)
    }

    fun setValue(value: Double) {
        this.value = value
        // A new share invalidates the chosen plan, so the plan is cleared together with its field.
        selectedInstallment = null
        binding.etInstallments.setText("")
        binding.etAddCardValue.setText(CurrencyFormatter.format(value))
    }

    /** New split answered by the server: value is this card's share. */
    fun sendCard(value: String, payment: PaymentModel) {
        payment.installmentOptionsTwoCreditCards?.let { installmentOptions = it }
        // Parsed with a dot as the decimal separator: "120.5" is applied, while "120,5" is ignored
        // and the share stays as it was.
        value.toDoubleOrNull()?.let { setValue(it) }
    }

    /**
     * Prefers the option whose value equals this card's share exactly; otherwise takes the second
     * option for twoCard binders and the first for the others, and gives an empty list when that
     * index is missing.
     */
    private fun currentInstallments(): List<InstallmentsViewModel> =
        installmentOptions.firstOrNull { it.value == value }?.installments
            ?: installmentOptions.getOrNull(if (twoCard) 1 else 0)?.installments
            ?: emptyList()

    /** Opens the installment choice for this card's value. */
    fun loadInstallments() {
        val installments = currentInstallments()
        // Nothing opens when there are no plans.
        if (installments.isEmpty()) return
        val names = installments.map { it.name.orEmpty() }.toTypedArray()
        AlertDialog.Builder(context)
            .setItems(names) { dialog, which -> selectOptionFromDialog(names, this, installments, dialog, which) }
            .show()
    }

    companion object {
        @JvmStatic
        fun selectOptionFromDialog(
            names: Array<String>,
            binder: CardBinder,
            installments: List<*>,
            dialog: DialogInterface,
            which: Int,
        ) {
            // An index outside the list stores null and leaves the field empty.
            binder.selectedInstallment = installments.getOrNull(which) as? InstallmentsViewModel
            binder.binding.etInstallments.setText(names.getOrNull(which))
            dialog.dismiss()
        }

        @JvmStatic
        fun onViewTouch(binder: CardBinder, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                binder.loadInstallments()
            }
            // Consumes every touch, and only the finger lift opens the dialog.
            return true
        }

        @JvmStatic
        fun onCardClick(binder: CardBinder, view: View) {
            binder.loadInstallments()
        }
    }
}
