/*
 * Holds one contracted health insurance entity for the screen. It starts null until
 * updateInsuranceDetail replaces it, and callers may also assign it directly.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.viewModel

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.HealthInsuranceDataEntity

class ContractedHealthInsuranceViewModel: BaseViewModel() {

    var contractedHealthInsuranceData: HealthInsuranceDataEntity? = null
    fun updateInsuranceDetail(dataEntity: HealthInsuranceDataEntity) {
        contractedHealthInsuranceData = dataEntity
    }
}
