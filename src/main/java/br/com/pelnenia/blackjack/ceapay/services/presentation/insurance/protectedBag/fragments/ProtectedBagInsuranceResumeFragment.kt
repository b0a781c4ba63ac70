/*
 * Shows a summary of the chosen protected bag plan before hiring it, then reacts to the hire
 * result. The plan id comes from the arguments that newInstance sets, and it is matched against
 * the plan list in the activity-scoped view model's insurance data. The base resume fragment reads
 * the overridden properties for its header, value, start date and terms. hireInsurance asks the
 * view model to hire that plan, and the observer registered in initView sends the result to the
 * contracted screen or the error screen, both on the shared back stack.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.fragments

import android.os.Bundle
import androidx.lifecycle.Observer
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.error.fragment.ErrorFragment
import br.com.pelnenia.blackjack.ceapay.common.error.model.ErrorContent
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.services.data.model.PlanOptions
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceResumeFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.viewModel.ProtectedBagInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProtectedBagInsuranceResumeFragment : BaseInsuranceResumeFragment<BaseViewModel>() {

    override val screenTitle: String
        get() = getString(R.string.protected_bag_resume_title)

    override val headerInfo
        get() = currentPlan

    override val startDate: String
        get() = insuranceData?.getStartDateFormatted().orEmpty()

    override val planValue: Double
        get() = currentPlan?.planOptionValue.orZero()

    override val revision: String
        get() = insuranceData?.reviewString.orEmpty()

    override val fullTerms: String
        get() = insuranceData?.fullTerms.orEmpty()

    override val shortTerms: String
        get() = insuranceData?.shortTerms.orEmpty()

    override val privacyWarning: String
        get() = insuranceData?.privacyNotice.orEmpty()

    override val backStack: String
        get() = "protected_bag_insurance_back_stack"

    private val activityViewModel: ProtectedBagInsuranceViewModel by activityViewModel()
    private val insuranceData: ProtectedBagInsuranceDataEntity?
        get() = activityViewModel.protectedBagInsuranceData
    /**
     * Read once, on first use. A missing or non-String argument throws, so the fragment must be
     * created through newInstance.
     */
    private val selectedPlanId: String by lazy {
        val value = arguments?.get(ARG_KEY_SELECTED_PLAN_ID)
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$ARG_KEY_SELECTED_PLAN_ID\" from type ${String::class.java}"
            )
        }
        value
    }
    /**
     * Looked up once and then cached, so later changes to the view model's data are not seen here.
     * It is null when the data is null or no plan has the selected id, for example id "B" against
     * plans "A" and "C".
     */
    private val currentPlan: PlanOptions? by lazy {
        insuranceData?.plansList?.find { it.planOptionsId == selectedPlanId }
    }

    override fun initView() {
        super.initView()
        setupObservables()
    }

    override fun hireInsurance() {
        activityViewModel.hireProtectedBagInsurance(selectedPlanId)
    }

    override fun setupObservables() {
        activityViewModel.protectedBagInsurance.observe(
            this,
            Observer { onHireProtectedBagInsurance(it) }
        )
    }

    /**
     * A null message means the hire succeeded, and any non-null text becomes the body of the error
     * screen. Loading is switched off first in both cases.
     */
    private fun onHireProtectedBagInsurance(failureMessage: String?) {
        activity?.toggleActivityLoading(false)
        if (failureMessage == null) {
            navigateTo(
                ProtectedBagInsuranceContractedFragment.newInstance(currentPlan),
                "protected_bag_insurance_back_stack"
            )
        } else {
            navigateTo(
                ErrorFragment.newInstance(
                    ErrorContent(
                        title = getString(R.string.insurance_error_title),
                        subtitle = getString(R.string.insurance_error_subtitle),
                        body = failureMessage
                    )
                ), "protected_bag_insurance_back_stack"
            )
        }
    }

    companion object {
        const val ARG_KEY_SELECTED_PLAN_ID = "arg_key_selected_protected_bag_plan_id"
        /**
         * Stores the plan id under ARG_KEY_SELECTED_PLAN_ID so that selectedPlanId can read it
         * back later.
         */
        fun newInstance(selectedPlanId: String) =
            ProtectedBagInsuranceResumeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_SELECTED_PLAN_ID, selectedPlanId)
                }
            }
    }
}
