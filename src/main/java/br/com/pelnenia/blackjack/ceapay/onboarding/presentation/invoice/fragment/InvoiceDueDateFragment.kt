/*
 * Runs the onboarding step where the user picks an invoice due day. initView registers an observer
 * on the view model's due-date list, shows the activity loading state and requests the dates. When
 * the list arrives, the input becomes a read-only dropdown that opens a bottom sheet of those
 * dates. Next stores the field text on the shared activity view model and opens the terms screen.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.invoice.fragment

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.BaseOnboardingSingleInputFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.invoice.model.InvoiceItem
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.invoice.viewModel.InvoiceDueDateViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.fragment.GeneralTermsAndConditionsFragment
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.showBottomSheetListDialog

class InvoiceDueDateFragment : BaseOnboardingSingleInputFragment<InvoiceDueDateViewModel>() {

    companion object {
        fun newInstance() = InvoiceDueDateFragment()
    }

    private fun isLoading(isLoading: Boolean) {
        activity?.toggleActivityLoading(isLoading)
    }

    private fun onDateResult(invoices: List<InvoiceItem>) {
        // This is the only place loading is cleared. The view model posts a list on both error and
        // success, so the loading state ends either way.
        isLoading(false)
        with(binding.tfInput) {
            setDrawableEnd(R.drawable.ic_arrow_down_new_default)
            setDrawableColor(R.color.dark)
            // The field is not editable, so its text can only come from an item picked in the
            // sheet.
            setEditable(false)
            onClick {
                activity?.showBottomSheetListDialog(
                    getString(R.string.onboarding_invoice_pick_date),
                    invoices
                ) {
                    // The picked item's title, such as "10", becomes the field text that
                    // isValidInput and onNextButtonClick read.
                    text = it.title()
                }
            }
        }
    }

    override val screenSetup get() = ScreenSetup(
        getString(R.string.invoice_due_date),
        getString(R.string.invoice_select_date),
        getString(R.string.invoice_date_picker), 1
    )

    private fun setupObservers() {
        viewModel.apply {
            invoiceDueDates.observe(this@InvoiceDueDateFragment, ::onDateResult)
        }
    }

    override fun initView() {
        super.initView()
        setupObservers()
        isLoading(true)
        viewModel.getDueDates()
    }

    override fun onLostFocus(text: String) = Unit

    override fun isValidInput(text: String): Boolean = text.isNotBlank()

    override fun onNextButtonClick() {
        actViewModel.setDueDate(binding.tfInput.text.orEmpty())
        navigateTo(GeneralTermsAndConditionsFragment.newInstance())
    }
}
