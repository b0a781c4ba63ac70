/*
 * Keeps one protected bag insurance record for its screen: callers store it through updateDetails
 * and read it back from the property, which stays null until the first update.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.viewModel

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity

class ContractedProtectedBagDetailsViewModel : BaseViewModel() {

    var protectedBagDetailsDataEntity: ProtectedBagInsuranceDataEntity? = null
        private set

        fun updateDetails(details: ProtectedBagInsuranceDataEntity){
            protectedBagDetailsDataEntity = details
        }
}
