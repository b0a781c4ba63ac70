/*
 * Shows the confirmation screen after a health insurance is contracted, filling the header and
 * summary slots of the shared contracted-insurance base screen. The chosen plan comes from this
 * fragment's own arguments, which newInstance writes under ARG_KEY_SELECTED_PLAN. The start date
 * and additional info come from the health insurance view model shared with the host activity.
 * Missing data falls back through orEmpty and orZero instead of failing.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.HealthInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.PlanOptions
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceContractedFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.viewModel.HealthInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class HealthInsuranceContractedFragment : BaseInsuranceContractedFragment<BaseViewModel>() {

    /**
     * Scoped to the activity, so this fragment reads the same HealthInsuranceViewModel instance
     * and data as the other screens of this activity.
     */
    private val actViewModel by activityViewModel<HealthInsuranceViewModel>()

    // Selected plan from the fragment arguments; a value of another type is rejected
    private val selectedPlan: PlanOptions? by lazy {
        // Lazy, so the bundle is read on first use, after newInstance has set the arguments; a
        // missing bundle or a null entry gives a null plan.
        val value = arguments?.get(ARG_KEY_SELECTED_PLAN)
        if (value != null && value !is PlanOptions) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$ARG_KEY_SELECTED_PLAN\" from type ${PlanOptions::class.java}"
            )
        }
        // Here value is either null or a PlanOptions, so this cast cannot throw.
        value as PlanOptions?
    }

    /**
     * A getter, not a stored copy, so each call reads whatever data the view model holds at that
     * moment.
     */
    private val insuranceData: HealthInsuranceDataEntity?
        get() = actViewModel.healthInsuranceData

    override fun getHeaderSubtitle(): String = getString(R.string.contracted_insurance_success)

    override fun getHeaderTitle(): String = getString(R.string.contracted_insurance)

    override fun getHeaderIcon(): Drawable? = context?.getDrawableCompat(R.drawable.ic_double_check)

    override fun getInsuranceStartDate(): String = insuranceData?.getStartDateFormatted().orEmpty()

    override fun getPlanOptionValue(): Double = selectedPlan?.planOptionValue.orZero()

    override fun getAdditionalInfo(): String = insuranceData?.additionalInfo.orEmpty()

    companion object {
        const val ARG_KEY_SELECTED_PLAN = "arg_key_selected_plan"

        fun newInstance(selectedPlan: PlanOptions?): HealthInsuranceContractedFragment {
            return HealthInsuranceContractedFragment().apply {
                arguments = Bundle().apply {
                    // A null plan is stored as a null entry, and selectedPlan reads it back as
                    // null.
                    putParcelable(ARG_KEY_SELECTED_PLAN, selectedPlan)
                }
            }
        }
    }
}
