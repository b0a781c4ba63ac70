/*
 * Entry screen for the dental insurance flow. Two optional intent extras can preload insurance
 * data into the view model and skip onboarding. Those extras decide whether the first fragment is
 * onboarding or the data fragment. Pressing back on the last fragment and the menu action both
 * leave the flow by starting the insurance list screen.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.activity

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.fragments.DentalInsuranceDataFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.fragments.DentalInsuranceOnboardingFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.viewModel.DentalInsuranceViewModel

class DentalInsuranceActivity: BaseContainerActivity<DentalInsuranceViewModel>() {

    companion object {
        const val EXTRA_DENTAL_INSURANCE_DATA = "extra_dental_insurance_data"
        const val SKIP_DENTAL_ONBOARDING = "skip_dental_onboarding"
        const val DENTAL_INSURANCE_BACK_STACK = "dental_insurance_back_stack"
    }

    /**
     * Nullable, unlike the detail screen. An absent or wrongly typed extra just leaves the view
     * model as it is instead of failing.
     */
    private val dentalInsuranceData: DentalInsuranceDataEntity? by lazy {
        intent.extras?.get(EXTRA_DENTAL_INSURANCE_DATA) as? DentalInsuranceDataEntity
    }

    /**
     * Any missing or non-Boolean value counts as false, so onboarding is shown by default. Only an
     * explicit true opens the data fragment directly.
     */
    private val skipOnboarding: Boolean by lazy {
        intent.extras?.get(SKIP_DENTAL_ONBOARDING) as? Boolean ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dentalInsuranceData?.let { viewModel.updateDentalInsuranceData(it) }
        if(skipOnboarding) {
            navigateTo(DentalInsuranceDataFragment.newInstance(), DENTAL_INSURANCE_BACK_STACK)
        } else {
            navigateTo(
                DentalInsuranceOnboardingFragment.newInstance(), DENTAL_INSURANCE_BACK_STACK
            )
        }
    }

    /**
     * Routed through onMenuClick so leaving from the first fragment and from the menu end on the
     * same screen.
     */
    override fun onLastFragmentBackPressed() {
        onMenuClick()
    }

    override fun onMenuClick() {
        // The target is named by a string, so renaming or moving InsurancesListActivity is not
        // caught at compile time.
        startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity", true, true
        )
    }
}
