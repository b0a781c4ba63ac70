/*
 * Fills the base contracted-insurance screen with a header title, subtitle, icon, plan value,
 * additional info and start date. The plan value comes from a PlanOptions that newInstance stores
 * in the fragment arguments and the lazy property reads back. The additional info and start date
 * come from the ProtectedBagInsuranceViewModel shared with the host activity, read again on each
 * call. A missing plan or missing data gives 0.0 or an empty string instead of null.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.PlanOptions
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceContractedFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.viewModel.ProtectedBagInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProtectedBagInsuranceContractedFragment :
    BaseInsuranceContractedFragment<BaseViewModel>() {

    // Reads the selected plan from the fragment arguments; a value of another type is rejected
    private val selectedPlan: PlanOptions? by lazy {
        val value = arguments?.get(ARG_KEY_SELECTED_PLAN)
        require(value == null || value is PlanOptions) {
            "Couldn't find extra with key \"$ARG_KEY_SELECTED_PLAN\" from type ${PlanOptions::class.java}"
        }
        // Once the require check passes, this cast cannot fail, and a missing key gives null.
        value as PlanOptions?
    }
    /**
     * Scoped to the activity, so this fragment sees the same instance and data that earlier
     * fragments in the flow filled in.
     */
    private val actViewModel by activityViewModel<ProtectedBagInsuranceViewModel>()

    /**
     * A getter with no backing field, so each access reads the view model's current value.
     */
    private val insuranceData: ProtectedBagInsuranceDataEntity?
        get() = actViewModel.protectedBagInsuranceData

    override fun getHeaderTitle(): String = getString(R.string.contracted_insurance)

    override fun getHeaderSubtitle(): String = getString(R.string.contracted_insurance_success)

    override fun getHeaderIcon(): Drawable? = context?.getDrawableCompat(R.drawable.ic_double_check)

    /**
     * A null plan, or a null value inside it, becomes 0.0 through orZero.
     */
    override fun getPlanOptionValue(): Double = selectedPlan?.planOptionValue.orZero()

    override fun getAdditionalInfo(): String = insuranceData?.importantInformation.orEmpty()

    override fun getInsuranceStartDate(): String = insuranceData?.getStartDateFormatted().orEmpty()

    companion object {
        private const val ARG_KEY_SELECTED_PLAN = "arg_key_selected_plan"
        // A null plan can be passed; it is read back as null and shown as a zero plan value.
        fun newInstance(
            selected: PlanOptions?
        ) = ProtectedBagInsuranceContractedFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_KEY_SELECTED_PLAN, selected)
            }
        }
    }
}
