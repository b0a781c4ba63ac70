/*
 * Shows the invoice amount, its due date and a list of summarized installment options as buttons,
 * all read from an activity-scoped view model. Tapping an option button finds the matching
 * installment, stores it as selectedInstallment on that shared view model, and then opens the
 * details fragment, so the store must come before the navigation. A link to a fuller option list
 * appears only when complete installment details exist. Both navigations push under the same back
 * stack name.
 */
package br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentInstallmentChooserBinding
import br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel.InvoiceInstallmentsViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableButtonItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_CONDUCTOR_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SIXTEEN
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.dpToPX
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.formatDate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import br.com.pelnenia.blackjack.ceapay.uikit.utils.VerticalSpaceItemDecoration
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class InvoiceInstallmentsFragment : BaseFragment<BaseViewModel>() {

    override val binding: FragmentInstallmentChooserBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentInstallmentChooserBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity, so fragments in the same activity get this same instance and can
     * read the selectedInstallment written here.
     */
    private val actViewModel by activityViewModel<InvoiceInstallmentsViewModel>()

    /**
     * This getter and the next read the view model on each access, so they reflect its current
     * state rather than a copy made when the fragment was created.
     */
    private val dueValue get() = actViewModel.invoiceValue

    private val installments get() = actViewModel.invoiceInstallments

    override fun initView() {
        setupActionBar()
        setupViews()
    }

    private fun setupViews(): RecyclerView {
        // Captured once during setup, and the click handler below matches against this snapshot.
        // Button texts are built from it as well.
        val resumedInstallmentsDetails = installments?.resumedInstallmentsDetails
        with(binding) {
            with(lvMinimumAmount) {
                title = getString(R.string.label_value)
                value = dueValue.toMoneyFormat()
            }
            // Converts the due date from the conductor format to the default display format. If
            // installments or dueDate is null, the safe calls set the value to null.
            lvExpiration.value =
                installments
                    ?.dueDate
                    ?.formatDate(String.DEFAULT_CONDUCTOR_DATE_FORMAT, String.DEFAULT_DATE_FORMAT)
            with(tvOtherOptions) {
                // isNullOrEmpty also covers a null installments object, so with no data the link
                // is GONE.
                visibility = if (!installments?.completeInstallmentsDetails.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setOnClickListener {
                    navigateTo(
                        InvoiceBestInstallmentOptionFragment.newInstance(),
                        "installments_back_stack"
                    )
                }
            }
            with(rvButtonOptions) {
                // When the fragment has no context, neither the spacing nor the adapter is set,
                // and the list stays empty.
                context?.also { context ->
                    addItemDecoration(
                        VerticalSpaceItemDecoration(
                            context.dpToPX(Int.SIXTEEN)
                        )
                    )
                    adapter = CEAGenericAdapter {
                        // Items that are not AdaptableButtonItem are ignored.
                        val adaptableButtonItem = it as? AdaptableButtonItem ?: return@CEAGenericAdapter

                        // The clicked button is matched back to its installment by its text
                        val installmentDetail = resumedInstallmentsDetails
                            ?.firstOrNull { detail ->
                                detail.getTextForLine(context) == adaptableButtonItem.buttonText
                            } ?: return@CEAGenericAdapter

                        // Must be written before navigating, because it is the only hand-off of
                        // the chosen installment shown here.
                        actViewModel.selectedInstallment = installmentDetail
                        navigateTo(
                            InvoiceInstallmentDetailsFragment.newInstance(),
                            "installments_back_stack"
                        )
                    }.apply {
                        // A null details list becomes an empty list, which shows no buttons.
                        setItems(
                            resumedInstallmentsDetails?.map { detail ->
                                detail.asButtonItem(context)
                            } ?: listOf()
                        )
                    }
                }
            }
        }
        return binding.rvButtonOptions
    }

    companion object {
        fun newInstance() = InvoiceInstallmentsFragment()
    }
}
