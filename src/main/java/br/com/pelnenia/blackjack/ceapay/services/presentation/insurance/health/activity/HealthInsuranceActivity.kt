/*
 * Hosts the health insurance flow, which starts from optional intent extras. If insurance data is
 * passed, it goes to the view model, and a Boolean flag chooses whether the first fragment is
 * onboarding or the data screen. Pressing back on the last fragment and pressing the menu button
 * both open the insurances list activity by class name, finishing this activity and clearing the
 * ones above the list.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.activity

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.services.data.model.HealthInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.fragments.HealthInsuranceDataFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.fragments.HealthInsuranceOnboardingFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.viewModel.HealthInsuranceViewModel

class HealthInsuranceActivity : BaseContainerActivity<HealthInsuranceViewModel>() {

    companion object {
        const val HEALTH_INSURANCE_BACK_STACK = "health_insurance_back_stack"
        const val EXTRA_INSURANCE_DATA = "extra_health_insurance_data"
        const val SKIP_HEALTH_ONBOARDING = "skip_health_onboarding"
    }

    private val healthInsuranceData: HealthInsuranceDataEntity? by lazy {
        // If the extra is absent or of another type, the cast gives null instead of throwing,
        // unlike the contracted detail screen.
        intent.extras?.get(EXTRA_INSURANCE_DATA) as? HealthInsuranceDataEntity
    }

    private val skipOnboarding: Boolean by lazy {
        // An absent or non-Boolean value gives false, so onboarding is shown unless a caller
        // passes true.
        intent.extras?.get(SKIP_HEALTH_ONBOARDING) as? Boolean ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data is forwarded only when present, so the view model is not updated when the extra
        // is absent.
        healthInsuranceData?.let {
            viewModel.updateHealthInsuranceData(it)
        }
        navigateTo(
            fragment = if (skipOnboarding) {
                HealthInsuranceDataFragment.newInstance()
            } else {
                HealthInsuranceOnboardingFragment.newInstance()
            },
            backStack = HEALTH_INSURANCE_BACK_STACK
        )
    }

    /**
     * Backing out of the last fragment runs the same list navigation as the menu button.
     */
    override fun onLastFragmentBackPressed() = onMenuClick()

    override fun onMenuClick() {
        // The target is given as a class-name string, so renaming or moving the list activity
        // shows up only at runtime.
        startActivityByName(
            className = "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity",
            shouldFinishCallingActivity = true,
            shouldClearTop = true
        )
    }
}
