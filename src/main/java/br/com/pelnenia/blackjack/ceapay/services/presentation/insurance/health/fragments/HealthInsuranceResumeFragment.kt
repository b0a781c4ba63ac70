/*
 * Shows a summary of the chosen health plan before hiring, then reports the outcome. The plan id
 * comes in through the arguments set by newInstance and is matched against the plan list in the
 * activity-scoped data to supply the header and price. Terms, notice, start date and revision come
 * straight from that data. hireInsurance sends the id to this fragment's own view model, and the
 * observed result opens the contracted screen or an error screen.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.error.fragment.ErrorFragment
import br.com.pelnenia.blackjack.ceapay.common.error.model.ErrorContent
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.services.data.model.PlanOptions
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceResumeFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.viewModel.HealthInsuranceResumeViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.viewModel.HealthInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class HealthInsuranceResumeFragment : BaseInsuranceResumeFragment<HealthInsuranceResumeViewModel>() {

    companion object {
        /**
         * The same key is written by newInstance and read back by selectedPlanId, so both must
         * stay in step.
         */
        const val ARG_KEY_SELECTED_PLAN_ID = "arg_key_selected_health_plan_id"
        fun newInstance(
            selectedPlanId: String
        ): HealthInsuranceResumeFragment {
            return HealthInsuranceResumeFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        ARG_KEY_SELECTED_PLAN_ID,
                        selectedPlanId
                    )
                }
            }
        }
    }

    private val actViewModel: HealthInsuranceViewModel by activityViewModel()
    private val insuranceData get() = actViewModel.healthInsuranceData

    // Reads the selected plan id from the fragment arguments; it must be present as a String
    private val selectedPlanId: String by lazy {
        val value = arguments?.get(ARG_KEY_SELECTED_PLAN_ID)
        // Throws on first access when the arguments are null, the key is absent or the value is
        // not a String. The first access can come from hireInsurance or from currentPlan.
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$ARG_KEY_SELECTED_PLAN_ID\" from type ${String::class.java}"
            )
        }
        value
    }

    /**
     * Resolved once on first access. If the data is null then or no plan id matches, it stays null
     * for this fragment's life, leaving the header null and planValue at the orZero fallback.
     */
    private val currentPlan by lazy {
        insuranceData?.plansList
            ?.firstOrNull { it.planOptionsId == selectedPlanId }
    }

    override val headerInfo: PlanOptions?
        get() = currentPlan

    override fun setupObservables() {
        viewModel.healthInsurance.observe(this) { onHireHealthInsurance(it) }
    }

    override val screenTitle: String
        get() = getString(R.string.health_insurance_resume_title)

    override val fullTerms: String get() = insuranceData?.fullTerms.orEmpty()

    override val shortTerms: String get() = insuranceData?.shortTerms.orEmpty()

    override val planValue: Double get() = currentPlan?.planOptionValue.orZero()

    override val privacyWarning: String get() = insuranceData?.privacyNotice.orEmpty()

    override val startDate: String get() = insuranceData?.getStartDateFormatted().orEmpty()

    override val revision: String get() = insuranceData?.reviewString.orEmpty()

    override fun hireInsurance() {
        viewModel.hireHealthInsurance(selectedPlanId)
    }

    private fun onHireHealthInsurance(result: String?) {
        // Turns off the activity loading indicator before navigating, whichever branch is taken.
        activity?.toggleActivityLoading(false)
        // A null result means the hire succeeded. Any non-null string is treated as the error text
        // and shown as the error screen body.
        if (result == null) {
            navigateTo(
                fragment = HealthInsuranceContractedFragment
                    .newInstance(currentPlan),
                backStack = "health_insurance_back_stack"
            )
        } else {
            navigateTo(
                fragment = ErrorFragment.newInstance(
                    body = ErrorContent(
                        title = getString(R.string.insurance_error_title),
                        subtitle = getString(R.string.insurance_error_subtitle),
                        body = result
                    )
                ),
                backStack = "health_insurance_back_stack"
            )
        }
    }

    /**
     * Matches the literal passed to both navigateTo calls above.
     */
    override val backStack: String get() = "health_insurance_back_stack"
}
