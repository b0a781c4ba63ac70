/*
 * Keeps the health insurance entity for the screen. It starts null and, since the setter is
 * private, changes only through updateHealthInsuranceData.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.viewModel

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.HealthInsuranceDataEntity

class HealthInsuranceViewModel : BaseViewModel() {

    var healthInsuranceData: HealthInsuranceDataEntity? = null
        private set
    fun updateHealthInsuranceData(entity: HealthInsuranceDataEntity) {
        healthInsuranceData = entity
    }
}
