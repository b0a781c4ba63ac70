/*
 * Fills the base insurance-data screen with the name, header background, section titles and the
 * lists of plans, benefits, advantages and coverages. The data comes from the
 * ProtectedBagInsuranceViewModel scoped to the host activity. If that data is null, the name is
 * empty and every list is empty. Continue opens the resume fragment with the plan id selected in
 * the base class.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.Advantages
import br.com.pelnenia.blackjack.ceapay.services.data.model.Benefit
import br.com.pelnenia.blackjack.ceapay.services.data.model.Coverage
import br.com.pelnenia.blackjack.ceapay.services.data.model.PlanOptions
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceDataFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.viewModel.ProtectedBagInsuranceViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProtectedBagInsuranceDataFragment :
    BaseInsuranceDataFragment<BaseViewModel>() {

    /**
     * This is the same activity-scoped instance that ProtectedBagInsuranceContractedFragment
     * reads, so both screens share one data object.
     */
    private val actViewModel by activityViewModel<ProtectedBagInsuranceViewModel>()
    /**
     * Re-read on every access, so a later update in the view model shows up without a cached copy.
     */
    private val insuranceData: ProtectedBagInsuranceDataEntity?
        get() = actViewModel.protectedBagInsuranceData

    override val insuranceName: String
        get() = insuranceData?.insuranceName.orEmpty()

    override val headerBackground: Int
        get() = R.drawable.bg_bag

    override val benefitsTitle: String
        get() = getString(R.string.protected_bag_insurance_service_details)

    override val advantagesTitle: String
        get() = getString(R.string.protected_bag_insurance_service_advantages)

    override val plansList: List<PlanOptions>
        get() = insuranceData?.plansList.orEmpty()

    override val benefits: List<Benefit>
        get() = insuranceData?.benefits.orEmpty()

    override val advantages: List<Advantages>
        get() = insuranceData?.advantages.orEmpty()

    override val coverages: List<Coverage>
        get() = insuranceData?.coverages.orEmpty()

    override fun onBtContinue() {
        // selectedPlanId comes from the base class. The resume fragment is pushed under a fixed
        // back-stack name.
        navigateTo(
            ProtectedBagInsuranceResumeFragment.newInstance(selectedPlanId),
            "protected_bag_insurance_back_stack"
        )
    }

    companion object {
        /**
         * Takes no arguments because all screen content is read from the shared view model.
         */
        fun newInstance() = ProtectedBagInsuranceDataFragment()
    }
}
