/*
 * Shows the onboarding screen for the protected bag insurance by filling in the title, subtitle,
 * single description item and button text that the base onboarding fragment displays. Those texts
 * are read on every access from the insurance data held by the activity-scoped view model, and
 * each becomes an empty string while that data is null. Pressing the button opens the data screen
 * on the shared protected bag back stack.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceOnboardingFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.viewModel.ProtectedBagInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelItem
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProtectedBagInsuranceOnboardingFragment : BaseInsuranceOnboardingFragment<BaseViewModel>() {

    /**
     * Scoped to the hosting activity, so this view model and its insurance data are shared with
     * the other protected bag screens.
     */
    private val activityViewModel: ProtectedBagInsuranceViewModel by activityViewModel()
    private val insuranceData: ProtectedBagInsuranceDataEntity?
        get() = activityViewModel.protectedBagInsuranceData

    override val btTitle: String
        get() = getString(R.string.health_insurance_onboarding_simulate_hire)

    override val title: String
        get() = insuranceData?.serviceType.orEmpty()

    override val onboardingItems: List<LabelItem>
        get() = listOf(LabelItem(insuranceData?.insuranceDescription.orEmpty()))

    override val subtitle: String
        get() = insuranceData?.insuranceName.orEmpty()

    override fun onBtClicked() {
        navigateTo(
            ProtectedBagInsuranceDataFragment.newInstance(),
            "protected_bag_insurance_back_stack"
        )
    }

    companion object {
        fun newInstance() = ProtectedBagInsuranceOnboardingFragment()
    }
}
