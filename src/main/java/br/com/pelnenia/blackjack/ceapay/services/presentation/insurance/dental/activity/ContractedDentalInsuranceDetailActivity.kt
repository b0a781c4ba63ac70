/*
 * Shows an already contracted dental insurance. It reads the insurance data from the launching
 * intent, hands it to the shared view model and then opens the contracted-details fragment. The
 * extra is required and uses the key defined by DentalInsuranceActivity.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.activity

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.fragments.DentalInsuranceContractedDetailsFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.viewModel.DentalInsuranceViewModel

class ContractedDentalInsuranceDetailActivity: BaseContainerActivity<DentalInsuranceViewModel>() {

    companion object {
        const val CONTRACTED_HEALTH_BACK_STACK = "contracted_health_insurance_back_stack"
    }

    /**
     * Resolved on first access in onCreate. A missing or wrongly typed extra throws there, so the
     * screen cannot open without data.
     */
    private val insuranceData: DentalInsuranceDataEntity by lazy {
        intent.extras?.get(DentalInsuranceActivity.EXTRA_DENTAL_INSURANCE_DATA) as? DentalInsuranceDataEntity ?:
        throw IllegalArgumentException("Couldn't find extra with key \"${DentalInsuranceActivity.EXTRA_DENTAL_INSURANCE_DATA}\" from type ${DentalInsuranceDataEntity::class.java}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored before navigating so it is already in the view model when the fragment is added.
        viewModel.updateDentalInsuranceData(insuranceData)
        navigateTo(
            DentalInsuranceContractedDetailsFragment.newInstance(), CONTRACTED_HEALTH_BACK_STACK
        )
    }
}
