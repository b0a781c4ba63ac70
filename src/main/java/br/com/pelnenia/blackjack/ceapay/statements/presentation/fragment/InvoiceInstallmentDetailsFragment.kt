/*
 * Shows the details of one invoice installment, reading all its data from the activity-scoped
 * InvoiceInstallmentsViewModel rather than from fragment arguments. initView fills the amount,
 * due-date and barcode views from the selected installment and the invoice model, skipping each
 * group whose source is null. It also wires a copy button that puts the barcode on the clipboard
 * and confirms with a snackbar. The view model must hold both values before initView runs, because
 * the lazy properties read them only once.
 */
package br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.copyTextToClipboard
import br.com.pelnenia.blackjack.ceapay.core.extensions.showSnackBar
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentInvoiceInstallmentDetailsBinding
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.InstallmentDetail
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.InvoiceInstallmentsModel
import br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel.InvoiceInstallmentsViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_CONDUCTOR_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.formatDate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setSpecificSentenceTextAsBold
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class InvoiceInstallmentDetailsFragment : BaseFragment<BaseViewModel>() {

    private val actViewModel: InvoiceInstallmentsViewModel by activityViewModel()
    /**
     * Read on first access and then cached, so later changes to the view model's value do not
     * reach this fragment.
     */
    private val invoiceInstallments: InvoiceInstallmentsModel? by lazy { actViewModel.invoiceInstallments }
    private val selectedInstallment: InstallmentDetail? by lazy { actViewModel.selectedInstallment }

    /**
     * Inflated on first access without synchronization, which relies on all access happening on
     * the main thread.
     */
    override val binding: FragmentInvoiceInstallmentDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentInvoiceInstallmentDetailsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setupActionBar()
        val binding = binding

        binding.lvTotalAmount.valueColor = R.color.primary_100

        // When no installment is selected, these views keep their layout defaults.
        selectedInstallment?.let {
            binding.lvTotalAmount.value = it.totalValueWithTaxes.toMoneyFormat()
            binding.lvMinimumAmount.value = it.getTextForLine(context)
            binding.firstAccordion.htmlBody = it.paymentOrientation
        }

        invoiceInstallments?.let {
            // formatDate can yield null here, which is why the bold call below falls back to an
            // empty string.
            val invoiceCut = it.invoiceCut.formatDate(
                String.DEFAULT_CONDUCTOR_DATE_FORMAT,
                String.DEFAULT_DATE_FORMAT
            )
            binding.lvExpiration.value = it.dueDate.formatDate(
                String.DEFAULT_CONDUCTOR_DATE_FORMAT,
                String.DEFAULT_DATE_FORMAT
            )
            // Bolds only the formatted cut date inside the longer sentence.
            binding.discFirstInstallment.text = getString(R.string.installment_details_due_date, invoiceCut).setSpecificSentenceTextAsBold(invoiceCut ?: "")
            binding.tvBarcodeValue.text = it.barcode
            binding.secondAccordion.htmlBody = it.paymentConditions
        }

        with(binding) {
            btCopyCode.onClick {
                // Does nothing if the fragment is no longer attached to an activity.
                activity?.let {
                    it.copyTextToClipboard(label = "Código", text = binding.tvBarcodeValue.text.toString())
                    // The copy above runs even for an empty barcode, and only the message changes:
                    // an empty barcode shows the "not copied" title and message pair.
                    val message = if(binding.tvBarcodeValue.text.toString().isNotEmpty())
                        getString(R.string.bar_code_copied_title) to getString(R.string.bar_code_copied_message)
                    else
                        getString(R.string.bar_code_copied_title_not) to getString(R.string.bar_code_copied_message_not)

                    // LENGTH_INDEFINITE keeps the snackbar visible until the user taps its action.
                    showSnackBar(
                        title = message.first,
                        message = message.second,
                        actionLabel = getString(R.string.snack_bar_understood),
                        duration = Snackbar.LENGTH_INDEFINITE
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments because the data comes from the shared view model.
         */
        fun newInstance(): InvoiceInstallmentDetailsFragment = InvoiceInstallmentDetailsFragment()
    }
}
