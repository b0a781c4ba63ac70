/*
 * Shows the details of a health insurance the user already holds. It reads a required
 * HealthInsuranceDataEntity from the launching intent, using the extra key that
 * HealthInsuranceActivity defines. It passes that data to the activity's view model and then
 * pushes the details fragment, which reads the data back from the same activity-scoped view model.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.activity

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.services.data.model.HealthInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.fragments.HealthInsuranceContractedDetailsFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.viewModel.ContractedHealthInsuranceViewModel

class ContractedHealthInsuranceDetailActivity : BaseContainerActivity<ContractedHealthInsuranceViewModel>() {

    companion object {
        const val CONTRACTED_HEALTH_BACK_STACK = "contracted_health_insurance_back_stack"
    }

    // The extra is required; a missing or mistyped value is a programming error.
    private val insuranceData: HealthInsuranceDataEntity by lazy {
        val value = intent.extras?.get(HealthInsuranceActivity.EXTRA_INSURANCE_DATA)
        // The is-check rejects both an absent extra (null) and a value of another type, so the
        // lazy getter throws on its first access, which is in onCreate.
        if (value !is HealthInsuranceDataEntity) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"${HealthInsuranceActivity.EXTRA_INSURANCE_DATA}\" from type " +
                    HealthInsuranceDataEntity::class.java
            )
        }
        value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data is stored before navigateTo because the pushed fragment reads everything it
        // shows from this activity's view model.
        viewModel.updateInsuranceDetail(insuranceData)
        navigateTo(
            HealthInsuranceContractedDetailsFragment.newInstance(),
            CONTRACTED_HEALTH_BACK_STACK
        )
    }
}
