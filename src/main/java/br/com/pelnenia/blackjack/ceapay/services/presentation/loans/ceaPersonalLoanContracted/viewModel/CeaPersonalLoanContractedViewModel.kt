/*
 * Holds a contracted loan's details, name and id as mutable fields. They stay null or empty
 * strings until a caller assigns them, since nothing here loads data.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.viewModel

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanContractedDetails
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

class CeaPersonalLoanContractedViewModel(

) : BaseViewModel() {
    var loanDetails: CEAPersonalLoanContractedDetails? = null
    var loanName: String = String.EMPTY
    var loanId: String = String.EMPTY

}
