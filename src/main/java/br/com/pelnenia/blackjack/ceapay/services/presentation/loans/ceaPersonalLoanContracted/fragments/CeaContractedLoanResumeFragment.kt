/*
 * Shows a confirmation summary for one of two actions on a contracted loan, cancelling it or
 * paying an installment early, chosen by the ScreenType argument. Arguments are read lazily from
 * the bundle that newInstance builds. setupViews fills the texts from the screen type, the
 * optional installment and the activity-scoped loan data. The button shows a loading overlay and
 * asks this fragment's view model to cancel or advance. The result comes back through the view
 * model's observed callbacks, which hide the loading and then show an error or open the success
 * screen under a shared back stack name.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.fragments

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCeaContractedLoanResumeBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.ContractedCEAPersonalLoanInstallment
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.viewModel.CeaContractedLoanResumeViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.viewModel.CeaPersonalLoanContractedViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CeaContractedLoanResumeFragment : BaseFragment<CeaContractedLoanResumeViewModel>() {

    /**
     * Scoped to the host activity through Koin, so loanDetails and loanId come from state the
     * activity holds. This fragment only reads them.
     */
    private val actViewModel: CeaPersonalLoanContractedViewModel by activityViewModel()

    // The screen type argument is required
    private val screenType: ScreenType by lazy {
        // A missing bundle, a missing key or a value of another type all fail the check below. The
        // exception is thrown on first access, which is the title line in setupViews.
        val value = arguments?.get(ARG_SCREEN_TYPE)
        if (value !is ScreenType) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$ARG_SCREEN_TYPE\" from type ${ScreenType::class.java}"
            )
        }
        value
    }

    /**
     * Null when newInstance got no installment or the stored value is not this type. Readers then
     * fall back through orZero.
     */
    private val installmentDetail: ContractedCEAPersonalLoanInstallment? by lazy {
        arguments?.get(ARG_INSTALLMENT) as? ContractedCEAPersonalLoanInstallment
    }

    /**
     * No synchronization is used. The binding is inflated on its first access from this fragment's
     * layoutInflater.
     */
    override val binding: FragmentCeaContractedLoanResumeBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCeaContractedLoanResumeBinding.inflate(layoutInflater)
    }

    companion object {
        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"
        const val ARG_INSTALLMENT = "ARG_INSTALLMENT"

        fun newInstance(
            screenType: ScreenType,
            selectedInstallment: ContractedCEAPersonalLoanInstallment? = null
        ): CeaContractedLoanResumeFragment {
            val fragment = CeaContractedLoanResumeFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_SCREEN_TYPE, screenType)
            // A null installment is still stored under the key, so the later cast yields null.
            bundle.putParcelable(ARG_INSTALLMENT, selectedInstallment)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Each constant holds the title, body and button text resources plus a CEAButton style.
         * For example, CANCEL_LOAN pairs the cancel strings with the RED style.
         */
        enum class ScreenType(
            @StringRes val title: Int,
            @StringRes val body: Int,
            @StringRes val buttonText: Int,
            val buttonStyle: Int
        ) {
            CANCEL_LOAN(
                title = R.string.cancel_loan_title,
                body = R.string.cancel_loan_body,
                buttonText = R.string.cancel_loan_button,
                buttonStyle = CEAButton.RED
            ),
            ADVANCE_INSTALLMENT(
                title = R.string.advance_loan_installment_title,
                body = R.string.advance_loan_installment_body,
                buttonText = R.string.advance_loan_installment_button,
                buttonStyle = CEAButton.FILLED_BLUE
            )
        }
    }

    /**
     * A null result means success. A non-null result is an error message shown in a dialog.
     */
    private fun onCancelLoan(result: String?) {
        activity?.toggleActivityLoading(isLoading = false)
        if (result != null && activity != null) {
            activity?.showErrorDialog(body = result)
        } else {
            navigateTo(
                fragment = CeaContractedLoanSuccessFragment.newInstance(
                    screenType = CeaContractedLoanSuccessFragment.Companion.ScreenType.CANCEL_LOAN,
                    totalValue = actViewModel.loanDetails?.totalValue.orZero()
                ),
                backStack = "CONTRACTED_LOAN_BACK_STACK"
            )
        }
    }

    private fun onAdvanceLoan(result: String?) {
        activity?.toggleActivityLoading(isLoading = false)
        if (result != null && activity != null) {
            activity?.showErrorDialog(body = result)
        } else {
            // Unlike the cancel path, the amount and count come from the installment argument, not
            // from the activity data.
            navigateTo(
                fragment = CeaContractedLoanSuccessFragment.newInstance(
                    screenType = CeaContractedLoanSuccessFragment.Companion.ScreenType.ADVANCE_INSTALLMENT,
                    totalValue = installmentDetail?.installmentValue.orZero(),
                    installments = installmentDetail?.installmentNumber.orZero()
                ),
                backStack = "CONTRACTED_LOAN_BACK_STACK"
            )
        }
    }

    private fun setupListeners() {
        with(viewModel) {
            // Both observers use this fragment as lifecycle owner and deliver results to the two
            // handlers above.
            onCancelLoan.observe(
                this@CeaContractedLoanResumeFragment,
                this@CeaContractedLoanResumeFragment::onCancelLoan
            )
            onAdvanceLoan.observe(
                this@CeaContractedLoanResumeFragment,
                this@CeaContractedLoanResumeFragment::onAdvanceLoan
            )
        }
    }

    private fun setupViews() {
        // The installment number is passed as a format argument to the title. With no installment,
        // as on the cancel screen, it is 0.
        binding.tvTitle.text = getString(screenType.title, installmentDetail?.installmentNumber.orZero())
        binding.tvTotalValue.text = when (screenType) {
            ScreenType.CANCEL_LOAN -> actViewModel.loanDetails?.totalValue.toMoneyFormat()
            ScreenType.ADVANCE_INSTALLMENT -> installmentDetail?.installmentValue.toMoneyFormat()
        }
        binding.tvDescription.text = getString(screenType.body)
        binding.lvInstallmentValue.isVisible = screenType == ScreenType.ADVANCE_INSTALLMENT
        // This is filled even when the row is hidden. It shows the first installment of the loan,
        // not the selected one.
        binding.lvInstallmentValue.body = actViewModel.loanDetails?.installments?.firstOrNull()?.installmentValue.toMoneyFormat()
        with(binding.btAdvance) {
            setLayoutByType(screenType.buttonStyle)
            buttonText(getString(screenType.buttonText))
            onClick {
                // Loading stays on until one of the result handlers turns it off.
                activity?.toggleActivityLoading(
                    isLoading = true,
                    CEAGenericLoading.LOTTIE,
                    text = getString(R.string.loading_label)
                )
                when (screenType) {
                    ScreenType.CANCEL_LOAN -> {
                        viewModel.cancelLoan(
                            loanId = actViewModel.loanId
                        )
                    }
                    ScreenType.ADVANCE_INSTALLMENT -> {
                        // Uses the selected installment's number, or 0 when none was passed.
                        viewModel.advanceInstallments(
                            installments = installmentDetail?.installmentNumber.orZero(),
                            loanId = actViewModel.loanId
                        )
                    }
                }
            }
        }
    }

    override fun initView() {
        // Observers are registered before setupViews makes the button clickable.
        setupListeners()
        setupViews()
    }
}
