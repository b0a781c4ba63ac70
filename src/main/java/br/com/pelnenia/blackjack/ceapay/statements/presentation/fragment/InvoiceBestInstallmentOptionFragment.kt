/*
 * Lists the invoice's installment options and, when one is tapped, hands it to the activity-scoped
 * view model and opens the installment details screen. The options come from that view model,
 * which the fragment shares with its host activity, so the next screen can read the chosen
 * installment.
 */
package br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentBestInstallmentOptionChooserBinding
import br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel.InvoiceInstallmentsViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueItem
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlin.LazyThreadSafetyMode

class InvoiceBestInstallmentOptionFragment : BaseFragment<BaseViewModel>() {

    companion object {
        fun newInstance() = InvoiceBestInstallmentOptionFragment()
    }

    /**
     * Inflated on first access without synchronization, so it should only be touched from the main
     * thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentBestInstallmentOptionChooserBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity, so the selection written here is visible to the details fragment
     * opened next.
     */
    private val actViewModel: InvoiceInstallmentsViewModel by activityViewModel()

    /**
     * Read once on first use; later changes to the view model's installments are not reflected
     * here.
     */
    private val installments by lazy {
        actViewModel.invoiceInstallments
    }

    private val dueValue by lazy {
        actViewModel.invoiceValue
    }

    private fun setupViews() = with(binding) {
        val installmentDetails = installments?.completeInstallmentsDetails

        rvInstallmentOptions.apply {
            // With no context, no adapter is set and the list stays empty.
            context?.let { context ->
                // A tapped line selects the installment whose text matches the item's title
                adapter = CEAGenericAdapter { item ->
                    val labelValueItem = (item as? LabelValueItem) ?: return@CEAGenericAdapter
                    // If no installment's line text matches, the tap is ignored; if several match,
                    // the first one wins.
                    val selectedInstallment = installmentDetails?.firstOrNull { installmentModel ->
                        labelValueItem.title() == installmentModel.getTextForLine(context)
                    } ?: return@CEAGenericAdapter
                    actViewModel.selectedInstallment = selectedInstallment
                    navigateTo(InvoiceInstallmentDetailsFragment.newInstance(), "installments_back_stack")
                }.also { adapter ->
                    adapter.setItems(installmentDetails?.map { model -> model.asTotalItem(context) }.orEmpty())
                }
            }
        }
    }

    /**
     * The action bar is set up before the list is built.
     */
    override fun initView() {
        setupActionBar()
        setupViews()
    }
}
