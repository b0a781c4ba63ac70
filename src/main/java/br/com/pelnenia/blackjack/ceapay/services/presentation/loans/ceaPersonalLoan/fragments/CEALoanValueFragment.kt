/*
 * Lets the user choose a personal loan amount between a minimum and their available limit, pick an
 * installment plan and opt in or out of insurance, then moves on to the next step. initView sets
 * the amount to the full available limit and asks the screen's view model for installment options.
 * Each options response redraws the summary, preselects the recommended plan, rewires the amount
 * input and then requests insurance details for the same amount. The amount, chosen plan,
 * insurance flag and fetched results are stored in the activity-scoped CEALoanViewModel, which
 * every handler reads and writes. A null response from either request hides the whole layout and
 * shows an error dialog.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.fragments

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.openCustomTabWithUrl
import br.com.pelnenia.blackjack.ceapay.core.extensions.showRadioListSelectorBottomSheet
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCeaLoanValueBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanInstallmentOptions
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanInstallmentsEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanInsuranceDetails
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel.CEALoanValueViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel.CEALoanViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.RadioButtonEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEACheckBox
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isNullOrZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.removeMoneyFormat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setSpecificSentenceTextAsBold
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setSpecificTextColor
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CEALoanValueFragment : BaseFragment<CEALoanValueViewModel>() {

    /**
     * Inflated on first access from the fragment's layoutInflater; LazyThreadSafetyMode.NONE means
     * the initializer runs without any locking.
     */
    override val binding: FragmentCeaLoanValueBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCeaLoanValueBinding.inflate(layoutInflater)
    }

    /**
     * Koin's activityViewModel gives every fragment of the host activity the same instance, so
     * values stored here outlive this fragment.
     */
    private val activityViewModel: CEALoanViewModel by activityViewModel()

    override fun initView() {
        setupActionBar(
            title = activityViewModel.loansDetails?.loanName ?: ""
        )
        // The default amount is the full available limit, or 0 when there are no loan details or
        // no limit.
        activityViewModel.selectedLoanValue = activityViewModel.loansDetails?.availableLimit.orZero()
        setupObservables()
        // The first fetch uses that default; for example, a limit of 5000 requests options for
        // 5000.
        viewModel.getInstallmentsOptions(activityViewModel.selectedLoanValue.orZero())
    }

    /**
     * Shows the starting amount and then checks each edit against the range from the latest
     * options response's minimum to the available limit. Only values in that range are stored, and
     * leaving the field triggers a new fetch.
     */
    private fun setupInputText(initialValue: Double) {
        binding.inputMoneyValue.setMoneyValue(initialValue)
        activityViewModel.selectedLoanValue = initialValue
        binding.inputMoneyValue.onTextChanged { loanValue ->
            if (loanValue.isEmpty()) {
                // Clearing the field puts a formatted zero back instead of leaving it blank.
                binding.inputMoneyValue.setMoneyValue(Double.ZERO)
            }
            val value = loanValue.removeMoneyFormat().orZero()
            // Cleared before validation, so an out-of-range entry leaves no stored amount and
            // focus loss will not refetch.
            activityViewModel.selectedLoanValue = null
            // With a minimum of 300 and a limit of 5000, the value 1200 is stored, 6000 shows the
            // max error and 250 shows the min error. With no response yet, the minimum counts as
            // 0.
            if (value >= viewModel.installmentsOptions.value?.loanMinLimitValue.orZero() &&
                value <= activityViewModel.loansDetails?.availableLimit.orZero()
            ) {
                binding.inputMoneyValue.removeErrorState()
                activityViewModel.selectedLoanValue = value
            } else if (value > activityViewModel.loansDetails?.availableLimit.orZero()) {
                binding.inputMoneyValue.setErrorState(
                    getString(
                        R.string.cea_loan_max_value_available,
                        activityViewModel.loansDetails?.availableLimit.toMoneyFormat()
                    )
                )
            } else if (value < viewModel.installmentsOptions.value?.loanMinLimitValue.orZero()) {
                binding.inputMoneyValue.setErrorState(
                    getString(
                        R.string.cea_loan_min_value_available,
                        viewModel.installmentsOptions.value?.loanMinLimitValue.toMoneyFormat()
                    )
                )
            }
        }
        binding.inputMoneyValue.onFocusChange { hasFocus ->
            if (!hasFocus) {
                // Refetches only when the last edit left a valid amount; `this` is already the
                // stored Double.
                activityViewModel.selectedLoanValue?.run {
                    viewModel.getInstallmentsOptions(this.toDouble())
                }
            } else {
                // While the user is editing, the plan summary is hidden and Proceed is disabled
                // until a new response calls this with true.
                setupScreenDynamicInfoBehavior(false)
            }
        }
    }

    /**
     * Switches between the empty-value hint and the installment summary. The plan row becomes
     * INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun setupScreenDynamicInfoBehavior(isValidInput: Boolean) {
        with(binding) {
            tvEmptyValue.setVisibility(if (isValidInput) View.GONE else View.VISIBLE)
            tvInstallmentsResumeTitle.setVisibility(if (isValidInput) View.VISIBLE else View.GONE)
            tvInstallmentsResumeValue.setVisibility(if (isValidInput) View.VISIBLE else View.GONE)
            containerInstallmentOptions.isClickable = isValidInput
            installmentOption.setVisibility(if (isValidInput) View.VISIBLE else View.INVISIBLE)
            if (isValidInput) btProceed.activate() else btProceed.setStatus(CEAButton.DISABLED)
        }
    }

    private fun setupSpinner(installmentsOptions: List<CEAPersonalLoanInstallmentOptions>) {
        // Nothing is selected when the amount is null or 0. Otherwise the option flagged
        // isBestOption is chosen; if none is flagged, the selection becomes null and
        // setupSelectedSpinner draws nothing.
        if (!activityViewModel.selectedLoanValue.isNullOrZero()) {
            activityViewModel.installmentOptionSelected = installmentsOptions.firstOrNull { options ->
                options.isBestOption == true
            }
            setupSelectedSpinner()
            // The listener captures this response's list, so the selector always offers the latest
            // options.
            binding.containerInstallmentOptions.setOnClickListener {
                showInstallmentsSelector(installmentsOptions)
            }
        }
    }

    /**
     * Redraws the chosen plan and is called again whenever the plan or the insurance choice
     * changes. The per-installment figure adds insuranceValue only when hireInsurance is set: a
     * parcelPrice of 250 with insurance 10 shows 260 when opted in and 250 when not.
     */
    private fun setupSelectedSpinner() {
        activityViewModel.installmentOptionSelected?.let {
            with(binding) {
                installmentOption.text = it.getInstallmentLabel(context)
                installmentOption.textTypeFace =
                    if (it.isBestOption == true) R.font.greycliff_cf_bold else R.font.greycliff_cf_medium
                installmentOption.setRadioMode(CEARadioButton.NO_RADIO_BUTTON)
                installmentOption.pillTitle = if (it.isBestOption == true) getString(R.string.recommended_option) else null
                tvInstallmentsResumeValue.setText(
                    getString(
                        R.string.installment_label,
                        it.parcelNumber.orZero().toString(),
                        (it.parcelPrice.orZero() +
                            if (activityViewModel.hireInsurance) it.insuranceValue.orZero() else Double.ZERO)
                            .toMoneyFormat()
                    )
                )
                // The insurance amount and a fixed phrase are coloured primary_100, and the amount
                // is also made bold.
                tvInsuranceBody.setText(
                    getString(
                        R.string.cea_loan_due_insurance_body,
                        it.insuranceValue.toMoneyFormat()
                    ).setSpecificTextColor(
                        listOf(it.insuranceValue.toMoneyFormat(),
                            getString(R.string.cea_loan_due_insurance_blue_body)
                        ),
                        color = requireContext().getColorCompat(R.color.primary_100)
                    )
                        .setSpecificSentenceTextAsBold(it.insuranceValue.toMoneyFormat())
                )
            }
        }
    }

    /**
     * Runs on every options response, so the input is reset to the currently stored amount each
     * time. It also fills the limit, monthly rate and first due date.
     */
    private fun setupFixedValuesAndActions(response: CEAPersonalLoanInstallmentsEntity) {
        with(binding) {
            tvAvailableLimit.setText(
                getString(
                    R.string.cea_loan_available_limit,
                    activityViewModel.loansDetails?.availableLimit.toMoneyFormat()
                )
            )
            setupInputText(activityViewModel.selectedLoanValue.orZero())
            tvInstallmentTax.setText(
                getString(
                    R.string.cea_loan_monthly_tax, response.taxPercentage.toString()
                )
            )
            lvFirstPaymentDate.setTitleWithColor(
                getString(R.string.cea_loan_first_payment_due_date, response.dueDate),
                response.dueDate
            )
            // Proceed carries no arguments; the next screen depends on the selections stored in
            // the activity view model.
            btProceed.onClick {
                navigateTo(
                    fragment = CEALoanPixKeyChoiceFragment.newInstance(),
                    backStack = "cea_loan_details_back_stack"
                )
            }
        }
    }

    /**
     * Tapping the body opens insurance details, and tapping the disclaimer opens the terms URL.
     * Toggling the checkbox updates hireInsurance and refreshes the summary.
     */
    private fun setupInsuranceCard(loanInsuranceDetails: LoanInsuranceDetails) {
        with(binding) {
            tvInsuranceBody.setOnClickListener {
                openInsuranceDetails(loanInsuranceDetails)
            }
            cbConfirmInsurance.listener = object : CEACheckBox.CheckedListener {
                override fun onCheckedChanged(isChecked: Boolean) {
                    activityViewModel.hireInsurance = isChecked
                    setupSelectedSpinner()
                }
            }
            tvInsuranceDisclaimer.setText(
                getString(R.string.cea_loan_due_insurance_disclaimer).setSpecificTextColor(
                    listOf(getString(R.string.cea_loan_due_insurance_blue_disclaimer)),
                    color = requireContext().getColorCompat(R.color.primary_100)
                )
            )
            tvInsuranceDisclaimer.setOnClickListener {
                openTermsAndConditions(loanInsuranceDetails)
            }
        }
    }

    private fun setupObservables() {
        // A non-null response enables the summary, stores the result for other screens, sets up
        // the plan and fixed texts, and then chains the insurance request.
        viewModel.installmentsOptions.observe(this@CEALoanValueFragment) { response ->
            response?.run {
                setupScreenDynamicInfoBehavior(true)
                activityViewModel.installmentsResult = this
                setupSpinner(this.installments ?: emptyList())
                setupFixedValuesAndActions(this)
                // Chaining the insurance request here means the insurance details always match the
                // amount that produced these options.
                viewModel.getLoanInsuranceDetails(activityViewModel.selectedLoanValue.orZero())
            } ?: run {
                binding.root.hide()
                activity?.showErrorDialog()
            }
        }
        // Shows or hides the activity-level Lottie loader as the view model's loading state
        // changes.
        viewModel.loaderLiveData.observe(this@CEALoanValueFragment) { isLoading ->
            activity?.toggleActivityLoading(isLoading, CEAGenericLoading.LOTTIE, getString(R.string.loading_label))
        }
        viewModel.onLoanInsuranceDetails.observe(this@CEALoanValueFragment) { response ->
            activityViewModel.insuranceDetails = response
            response?.run {
                setupInsuranceCard(this)
            } ?: run {
                binding.root.hide()
                activity?.showErrorDialog()
            }
        }
        // A result posted under REQUEST_KEY updates the checkbox, hireInsurance and the summary
        // together. A bundle without BUNDLE_KEY is treated as true, meaning opted in.
        setFragmentResultListener(
            requestKey = REQUEST_KEY
        ) { resultKey, bundle ->
            val result = bundle.getBoolean(BUNDLE_KEY, true)
            binding.cbConfirmInsurance.isChecked = result
            activityViewModel.hireInsurance = result
            setupSelectedSpinner()
        }
    }

    private fun showInstallmentsSelector(installmentsOptions: List<CEAPersonalLoanInstallmentOptions>) {
        // Each item is checked when the option is == to the current selection. Every item except
        // the last gets a divider.
        val installments = installmentsOptions.mapIndexed { index, options ->
            RadioButtonEntity(
                text = options.getInstallmentLabel(context),
                isChecked = activityViewModel.installmentOptionSelected == options,
                showDivider = index < installmentsOptions.size - 1,
                pillText = if (options.isBestOption == true) getString(R.string.recommended_option) else null
            )
        }
        activity?.showRadioListSelectorBottomSheet(
            title = getString(R.string.cea_loan_how_many_statements),
            items = installments.map { it.copy() }
        ) { optionSelected ->
            activityViewModel.installmentOptionSelected = installmentsOptions.first { installmentOption ->
                installmentOption.getInstallmentLabel(context) == optionSelected.text
            }
            setupSelectedSpinner()
        }
    }

    private fun openTermsAndConditions(loanInsuranceDetails: LoanInsuranceDetails) {
        // Does nothing when the details have no terms URL.
        loanInsuranceDetails.termsAndConditions?.let { url ->
            openCustomTabWithUrl(url)
        }
    }

    private fun openInsuranceDetails(response: LoanInsuranceDetails) {
        // Passes the selected plan's insurance value, or 0 when no plan is selected.
        navigateTo(
            fragment = CEALoanInsuranceDetailsFragment.newInstance(
                response,
                activityViewModel.installmentOptionSelected?.insuranceValue.orZero()
            ),
            backStack = "cea_loan_details_back_stack"
        )
    }

    companion object {
        /**
         * These keys must match the ones used by whichever screen posts the insurance result.
         */
        const val REQUEST_KEY = "REQUEST_KEY"
        const val BUNDLE_KEY = "BUNDLE_KEY"

        fun newInstance(): CEALoanValueFragment {
            return CEALoanValueFragment()
        }
    }
}
