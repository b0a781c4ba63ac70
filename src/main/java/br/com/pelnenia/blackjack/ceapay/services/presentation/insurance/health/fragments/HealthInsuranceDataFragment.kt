/*
 * Supplies the health insurance content to the shared insurance details screen: the header
 * background, the name, the section titles and the lists of benefits, advantages, coverages and
 * plan options. Every data-backed property is a getter over the activity-scoped view model, so
 * each read reflects the data the activity currently holds. When that data is absent, the name is
 * empty and every list is empty. Continuing pushes the resume screen for the chosen plan.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.Advantages
import br.com.pelnenia.blackjack.ceapay.services.data.model.Benefit
import br.com.pelnenia.blackjack.ceapay.services.data.model.Coverage
import br.com.pelnenia.blackjack.ceapay.services.data.model.HealthInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.PlanOptions
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceDataFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.viewModel.HealthInsuranceViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class HealthInsuranceDataFragment : BaseInsuranceDataFragment<BaseViewModel>() {

    private val actViewModel by activityViewModel<HealthInsuranceViewModel>()

    /**
     * Nullable until the view model holds data, which is why every property below falls back to an
     * empty value.
     */
    private val insuranceData: HealthInsuranceDataEntity?
        get() = actViewModel.healthInsuranceData

    override val headerBackground: Int
        get() = R.drawable.bg_health

    override val insuranceName: String
        get() = insuranceData?.insuranceName.orEmpty()

    override val benefitsTitle: String
        get() = getString(R.string.health_insurance_service_details)

    override val advantagesTitle: String
        get() = getString(R.string.health_insurance_service_advantages)

    override val benefits: List<Benefit>
        get() = insuranceData?.benefits.orEmpty()

    override val advantages: List<Advantages>
        get() = insuranceData?.advantages.orEmpty()

    override val coverages: List<Coverage>
        get() = insuranceData?.coverages.orEmpty()

    /**
     * These plan options are what the user picks from; the pick reaches onBtContinue as
     * selectedPlanId.
     */
    override val plansList: List<PlanOptions>
        get() = insuranceData?.plansList.orEmpty()

    override fun onBtContinue() {
        // selectedPlanId is inherited from the base class. The transaction is tagged
        // "health_insurance_back_stack", so back navigation returns here from the resume screen.
        navigateTo(
            HealthInsuranceResumeFragment.newInstance(selectedPlanId),
            "health_insurance_back_stack"
        )
    }

    companion object {
        fun newInstance() = HealthInsuranceDataFragment()
    }
}
