/*
 * Fills the shared insurance onboarding screen with health-insurance data from the activity-scoped
 * view model. The service type becomes the title, the insurance name the subtitle, and the
 * description the single label item, each falling back to an empty string when the data is null.
 * The button moves on to the health data form.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceOnboardingFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.viewModel.HealthInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelItem
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class HealthInsuranceOnboardingFragment : BaseInsuranceOnboardingFragment<BaseViewModel>() {

    private val activityViewModel: HealthInsuranceViewModel by activityViewModel()
    /**
     * A getter rather than a stored value, so each property below reads whatever data the activity
     * view model holds at the moment it is asked.
     */
    private val insuranceData get() = activityViewModel.healthInsuranceData

    override val onboardingItems: List<LabelItem>
        get() = listOf(
            LabelItem(
                label = insuranceData?.insuranceDescription.orEmpty()
            )
        )

    override val title: String
        get() = insuranceData?.serviceType.orEmpty()

    override val subtitle: String
        get() = insuranceData?.insuranceName.orEmpty()

    override val btTitle: String
        get() = getString(R.string.health_insurance_onboarding_simulate_hire)

    override fun onBtClicked() {
        // Uses the same back-stack name as the other health screens, so the whole flow shares one
        // stack entry name.
        navigateTo(
            HealthInsuranceDataFragment.newInstance(),
            "health_insurance_back_stack"
        )
    }

    companion object {
        fun newInstance() = HealthInsuranceOnboardingFragment()
    }
}
