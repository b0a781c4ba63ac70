/*
 * Shows the payment details of an open invoice passed in the fragment arguments, and lets the user
 * copy its barcode or have the invoice emailed. initView copies the argument model onto the view
 * model, then bind observes the send-email result and fills the views from viewModel.invoiceData,
 * and setupEmailListener wires validation on the email field. Whether a barcode is present decides
 * if the barcode row, copy button, separator and email button are shown or enabled.
 * currentTaggingMethod is shared state: each click handler sets it before tagPayingWithMethod
 * reads it through makeTagMap.
 */
package br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment

import android.view.View
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.copyTextToClipboard
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showSnackBar
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ProvidersType
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentBillPayingBinding
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementInvoiceStatus
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel.BillPayingViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_CONDUCTOR_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.checkForNullReturn
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.formatDate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidEmail
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat

/**
 * Functionalities:
 *  - Display essential information about bill payment,
 *  including the total amount and minimum payment value if available.
 *  - Enable users to copy the bill payment barcode for easy reference and payment elsewhere (optional).
 *  - Allow users to have the invoice sent to a specified email address (optional).
 *
 */
class BillPayingFragment : BaseFragment<BillPayingViewModel>() {

    /**
     * Resolved on first access, which happens in initView; a missing argument, or one that is not
     * a StatementOpenInvoiceModel, throws there, so callers must put the model under
     * EXTRA_INVOICE_DATA.
     */
    private val invoiceData: StatementOpenInvoiceModel by lazy {
        arguments?.get(EXTRA_INVOICE_DATA) as? StatementOpenInvoiceModel
            ?: throw IllegalArgumentException("Couldn't find extra with key \"$EXTRA_INVOICE_DATA\" from type ${StatementOpenInvoiceModel::class.java}")
    }

    /**
     * NONE skips synchronization, so the binding must only be touched from the main thread.
     */
    override val binding: FragmentBillPayingBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentBillPayingBinding.inflate(layoutInflater)
    }

    private fun bind() {
        // Observed with the fragment as lifecycle owner; result.first is the success flag and
        // result.second an optional API error message. The button is reactivated on every result,
        // success or failure.
        viewModel.sendEmailResult.observe(this) { result ->
            with(binding) {
                btSendEmail.activate()

                if (result.first) {
                    // The email is read from the field when the result arrives, not when the
                    // request was sent, so later edits show up in the dialog.
                    showInvoiceSentDialog(tfEmailField.text?.toString().orEmpty())
                } else {
                    showInvoiceSentErrorDialog(
                        apiError = result.second.orEmpty(),
                        userEmail = tfEmailField.text?.toString().orEmpty()
                    )
                }
            }
        }

        checkForNullReturn(viewModel.invoiceData)

        // All view setup below is skipped when the view model holds no invoice.
        viewModel.invoiceData?.let {
            binding.tvTitle.setOnClickListener { activity?.finish() }

            with(binding.lvTotalAmount) {
                value = it.totalDueValue?.toMoneyFormat()

                // Only EXPIRED changes the colour and adds the label; any other status keeps the
                // view's defaults.
                if (it.status == StatementInvoiceStatus.EXPIRED) {
                    valueColor = br.com.pelnenia.blackjack.ceapay.R.color.error_red
                    alertLabel = getString(br.com.pelnenia.blackjack.ceapay.R.string.expired_invoice_label)
                }
            }

            binding.lvMinimumAmount.value = it.minimumPaymentValue?.toMoneyFormat()
            // The due date is reparsed from the conductor format into the display format; a null
            // date leaves the row empty.
            binding.lvExpiration.value =
                it.dueDate?.formatDate(
                    String.DEFAULT_CONDUCTOR_DATE_FORMAT,
                    String.DEFAULT_DATE_FORMAT
                ) ?: ""

            // Null and an empty string both count as no barcode and hide the barcode row, copy
            // button and separator.
            val barcodeAvailable = !it.barcode.isNullOrEmpty()

            with(binding.lvBarcode) {
                visibility = if (barcodeAvailable) View.VISIBLE else View.GONE
                value = it.barcode
                valueColor = br.com.pelnenia.blackjack.ceapay.R.color.dark
            }
            with(binding.btCopyCode) {
                isEnabled = barcodeAvailable
                visibility = if (barcodeAvailable) View.VISIBLE else View.GONE
                onClick {
                    activity?.let { act ->
                        act.copyTextToClipboard(
                            CODE,
                            "${binding.lvBarcode.value}",
                        )

                        // The copy runs before this check, so an empty value is still copied; only
                        // a non-empty one shows the success snackbar and sends the payment tag.
                        if (binding.lvBarcode.value.isNullOrEmpty().not()) {
                            showSnackBar(
                                title = getString(br.com.pelnenia.blackjack.ceapay.R.string.bar_code_copied_title),
                                message = getString(br.com.pelnenia.blackjack.ceapay.R.string.bar_code_copied_message)
                            )
                            currentTaggingMethod = "código de barras"
                            tagPayingWithMethod()
                        } else {
                            showSnackBar(
                                title = getString(br.com.pelnenia.blackjack.ceapay.R.string.bar_code_copied_title_not),
                                message = getString(br.com.pelnenia.blackjack.ceapay.R.string.bar_code_copied_message_not)
                            )
                        }
                    }

                }
            }
            binding.vSeparator2.visibility = if (barcodeAvailable) View.VISIBLE else View.GONE
            with(binding.btSendEmail) {
                // The starting state needs both a barcode and an already valid email; later edits
                // are handled by the listener in setupEmailListener, which checks only the email.
                isEnabled = barcodeAvailable && binding.tfEmailField.text?.toString().orEmpty().isValidEmail()
                onClick(showLoading = true) {
                    // Set before sending so that the tag sent by showInvoiceSentDialog on success
                    // reports the email method.
                    currentTaggingMethod = "email"
                    viewModel.sendEmail("${binding.tfEmailField.text}")
                }
            }
        }
    }

    private fun setupEmailListener() {
        with(binding.tfEmailField) {
            // Set error when focus is lost if email is not empty and invalid
            onFocusChanged { _, hasFocus ->
                if (!hasFocus && text.isNullOrEmpty().not() && text.orEmpty().isValidEmail().not()) {
                    setError(getString(br.com.pelnenia.blackjack.ceapay.R.string.invalid_email))
                }
            }

            //Enable button only when email is valid
            onTextChanged { text -> binding.btSendEmail.isEnabled = text.isValidEmail() }
        }
    }

    private fun showInvoiceSentDialog(email: String) {
        activity?.let {
            it.showDialog(
                title = getString(br.com.pelnenia.blackjack.ceapay.R.string.dialog_invoice_sent_title),
                body = getString(br.com.pelnenia.blackjack.ceapay.R.string.dialog_invoice_sent_body, email),
                primaryButtonText = getString(br.com.pelnenia.blackjack.ceapay.R.string.btn_understood),
            )
        }
        // Only the success path tags the payment; the error dialog sends no event.
        tagPayingWithMethod()
    }

    private fun showInvoiceSentErrorDialog(apiError: String, userEmail: String) {
        activity?.let {
            it.showDialog(
                title = getString(br.com.pelnenia.blackjack.ceapay.R.string.dialog_invoice_sent_title_error),
                body = apiError.ifEmpty {
                    getString(br.com.pelnenia.blackjack.ceapay.R.string.dialog_invoice_sent_body_error, userEmail)
                },
                primaryButtonText = getString(br.com.pelnenia.blackjack.ceapay.R.string.btn_understood),
                isErrorState = true
            )
        }
    }

    //TAGS
    private var currentTaggingMethod = String.EMPTY

    override fun getTagToScreenView() = ScreenViewEventEnum.CONTROLLED_AREA_INVOICE_PAY


    private fun tagPayingWithMethod() = eventTrackerProvider.trackEvent(
        TagEventEnum.PAYMENT.eventName,
        makeTagMap(),
        ProvidersType.FIREBASE
    )

    /**
     * Falls back to zero when there is no invoice or no total, e.g. a null totalDueValue gives
     * value 0.0 with the current method.
     */
    private fun makeTagMap() = hashMapOf(
        "value" to (viewModel.invoiceData?.totalDueValue ?: Double.ZERO),
        "method" to currentTaggingMethod
    )

    /**
     * viewModel.invoiceData must be set before bind, because bind reads it from the view model,
     * not from the lazy property.
     */
    override fun initView() {
        setupActionBar()
        viewModel.invoiceData = invoiceData
        bind()
        setupEmailListener()
    }

    companion object {
        /**
         * Used as the clipboard label when copying the barcode.
         */
        const val CODE = "Código"
        const val EXTRA_INVOICE_DATA = "extra_invoice_data"
        fun newInstance() = BillPayingFragment()
    }

}
