/*
 * Shows the review step of a personal loan, reading the amount, installment option, due date, Pix
 * destination and insurance choice from a view model shared with the activity and rendering them
 * into the layout. Continue starts the base class's takeSelfieIfNeeded. proceed takes a token and
 * forwards every loan field to this screen's own view model. Its proceedLoan result is observed: a
 * non-null string opens an error dialog, and null opens the success screen. Picking a different
 * installment writes back to the shared view model and redraws the installment and insurance rows.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.fragments

import android.view.View
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.fragment.BaseUnicoCheckFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.getColorCompat
import br.com.pelnenia.blackjack.ceapay.core.extensions.openCustomTabWithUrl
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showInformativeBottomSheetDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showRadioListSelectorBottomSheet
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCeaLoanReviewBinding
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel.CEALoanReviewViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel.CEALoanViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.RadioButtonEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setSpecificSentenceTextAsBold
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setSpecificTextColor
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Main Review Cea Loan Fragment
 *
 */
class CEALoanReviewFragment : BaseUnicoCheckFragment<CEALoanReviewViewModel>() {
    //region Properties

    override val binding: FragmentCeaLoanReviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated once, on first access, without locking, so it must only be touched from the
        // main thread.
        FragmentCeaLoanReviewBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity, so it carries the selections made on earlier loan screens and keeps
     * changes made here.
     */
    private val activityViewModel: CEALoanViewModel by activityViewModel()

    //endregion

    //region BaseFragment Helpers

    override fun initView() {
        // The rows are filled from the shared view model first, and the observers are registered
        // afterwards.
        super.initView()
        setupView()
        setupSpinner()
        setupObservables()
        setupActionBar(
            showBack = true,
            isMenuVisible = false,
            title = getString(R.string.personal_loan_resume_title)
        )
    }

    //endregion

    //region EventProcessor

    private fun onProceedLoan(result: String?) {
        // A null result means the loan went through, and any string is shown as the error body.
        result?.let {
            activity?.showErrorDialog(body = it)
        } ?: run {
            // Uses the same back stack name as the backStack property below.
            navigateTo(
                fragment = CEALoanSuccessFragment.newInstance(activityViewModel.hireInsurance),
                backStack = "cea_loan_details_back_stack"
            )
        }
    }

    private fun onLoading(isLoading: Boolean) {
        activity?.toggleActivityLoading(
            isLoading,
            CEAGenericLoading.LOTTIE,
            getString(R.string.loading_label)
        )
    }

    //endregion

    //region Observers

    private fun setupObservables() {
        viewModel.proceedLoan.observe(this, ::onProceedLoan)
        viewModel.loaderLiveData.observe(this, ::onLoading)
    }

    //endregion

    //region Setups

    private fun setupView() {
        with(binding) {
            // A missing amount shows as zero, and the field is disabled so the value cannot be
            // edited here.
            totalValue.setMoneyValue(activityViewModel.selectedLoanValue.orZero())
            totalValue.setComponentEnabled(false)
            setupItemsWithInstallmentOption()
            lvDueDateDetails.setTitleWithColor(
                getString(
                    R.string.personal_loan_review_due_date,
                    activityViewModel.installmentsResult?.dueDate
                )
            )
            // The account row is only filled when Pix info exists; otherwise it keeps its layout
            // default.
            activityViewModel.pixInfo?.run {
                lvAccountHolderDetails.body =
                    getString(
                        R.string.personal_loan_review_account_info,
                        holderName,
                        pixKey,
                        bank
                    )
            }
            // Debounced so rapid taps do not start the selfie and loan request twice.
            btContinue.onClick(withDebounce = true) {
                takeSelfieIfNeeded()
            }

            tvTermsAndConditions.setOnClickListener {
                showTermsLink()
            }
        }
    }

    /**
     * Tells the base class this check belongs to the personal loan flow.
     */
    override val editFlow: EditFlow get() = EditFlow.PERSONAL_LOAN

    private fun setupSpinner() {
        binding.tvChangeInstallments.setOnClickListener { showInstallmentOptions() }
        binding.tvTaxAndConditions.setOnClickListener { showTaxDisclaimer() }
    }

    //endregion

    //region Click actions

    private fun showInstallmentOptions() {
        // Nothing opens without installment results. The current selection is checked by equality.
        // Every row but the last gets a divider, so with 3 options only indices 0 and 1 get one.
        // Only isBestOption == true shows the recommended pill, and null counts as false.
        activityViewModel.installmentsResult?.let { installments ->
            val installmentList = installments.installments.orEmpty().mapIndexed { index, item ->
                RadioButtonEntity(
                    item.getInstallmentLabel(context),
                    isChecked = activityViewModel.installmentOptionSelected == item,
                    showDivider = index != installments.installments.orEmpty().size - 1,
                    pillText = if (item.isBestOption == true) {
                        getString(R.string.recommended_option)
                    } else {
                        null
                    }
                )
            }
            // Copies are passed to the sheet. On confirm, the first option whose label equals the
            // tapped text is stored, then the rows are redrawn.
            activity?.showRadioListSelectorBottomSheet(
                title = getString(R.string.cea_loan_how_many_statements),
                items = installmentList.map { it.copy() },
                onSecondaryButtonPressed = { item ->
                    activityViewModel.installmentOptionSelected =
                        installments.installments.orEmpty()
                            .first { it.getInstallmentLabel(context) == item.text }
                    setupItemsWithInstallmentOption()
                }
            )
        }
    }

    /**
     * Only the first terms entry is used, and only for its title. The body combines the
     * installment results' tax text and percentage with the selected option's annual tax.
     */
    private fun showTaxDisclaimer() {
        activityViewModel.loansDetails?.termsAndConditions?.firstOrNull()?.let { tax ->
            val description = getString(
                R.string.personal_loan_tax_disclaimer,
                activityViewModel.installmentsResult?.understoodYourTaxes,
                activityViewModel.installmentsResult?.taxPercentage.toString(),
                activityViewModel.installmentOptionSelected?.annualTax.toString()
            )
            // The primary button text is empty, so only the secondary button is labelled.
            activity?.showInformativeBottomSheetDialog(
                title = tax.title.orEmpty(),
                body = description,
                buttonText = String.EMPTY,
                secondaryButtonText = getString(R.string.no_pix_key_bt)
            )
        }
    }

    /**
     * Opens the insurance terms URL in a custom tab, and does nothing when there is no URL.
     */
    private fun showTermsLink() {
        activityViewModel.insuranceDetails?.termsAndConditions?.let { url ->
            openCustomTabWithUrl(url)
        }
    }
    //endregion

    override fun proceed(token: String) {
        // Nullable selections from the shared view model are passed through unchanged, so this
        // view model receives whatever earlier screens left.
        viewModel.proceedWithLoan(
            transactionValue = activityViewModel.selectedLoanValue,
            parcelQuantity = activityViewModel.installmentOptionSelected?.parcelNumber,
            dueDate = activityViewModel.installmentsResult?.dueDate,
            token = token,
            pixType = activityViewModel.pixType,
            pixKey = activityViewModel.pixKey,
            hireInsurance = activityViewModel.hireInsurance
        )
    }

    /**
     * Shared with the navigation to the success screen in onProceedLoan.
     */
    override val backStack: String get() = "cea_loan_details_back_stack"

    //region Helpers

    companion object {
        fun newInstance() = CEALoanReviewFragment()
    }

    /**
     * Does nothing until an option is selected. The insurance rows are only updated when the
     * option has an insurance value, and their visibility follows hireInsurance.
     */
    private fun setupItemsWithInstallmentOption() {
        activityViewModel.installmentOptionSelected?.let { installmentOptionSelected ->
            binding.lvInstallmentDetails.body = installmentOptionSelected.getInstallmentLabel(context)
            installmentOptionSelected.insuranceValue?.toDouble()?.let { value ->
                binding.lvInsuranceDetails.visibility =
                    if (activityViewModel.hireInsurance) View.VISIBLE else View.GONE
                binding.tvTermsAndConditions.visibility =
                    if (activityViewModel.hireInsurance) View.VISIBLE else View.GONE
                // The formatted value is first colored and then made bold inside the body text, so
                // the amount stands out from the rest of the sentence.
                binding.lvInsuranceDetails.body =
                    setSpecificSentenceTextAsBold(
                        text = setSpecificTextColor(
                            text = getString(
                                R.string.personal_loan_review_insurance_details_body,
                                value.toMoneyFormat()
                            ),
                            targets = listOf(value.toMoneyFormat()),
                            color = requireContext().getColorCompat(R.color.primary_100)
                        ),
                        target = value.toMoneyFormat()
                    )
            }
        }
    }

    //endregion
}
