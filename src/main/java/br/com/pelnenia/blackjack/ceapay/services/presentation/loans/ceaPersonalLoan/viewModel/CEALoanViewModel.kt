/*
 * Holds the personal loan flow's choices as plain mutable properties: loan details, value,
 * installments, insurance and Pix destination. It has no LiveData and no logic, so nothing is
 * notified when a value changes.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEALoanDetailEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanInstallmentOptions
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanInstallmentsEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanInsuranceDetails
import br.com.pelnenia.blackjack.ceapay.services.data.model.PixKeyValidationEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.PixType

class CEALoanViewModel : BaseViewModel() {

    var loansDetails: CEALoanDetailEntity? = null

    /**
     * Defaults to true, so insurance counts as hired unless it is set false.
     */
    var hireInsurance: Boolean = true
    var insuranceDetails: LoanInsuranceDetails? = null
    /**
     * Stays 0.0 until assigned; nothing here keeps it in step with insuranceDetails.
     */
    var insuranceValue: Double = 0.0

    var installmentOptionSelected: CEAPersonalLoanInstallmentOptions? = null
    var installmentsResult: CEAPersonalLoanInstallmentsEntity? = null

    /**
     * Null means no loan value has been chosen yet.
     */
    var selectedLoanValue: Double? = null

    var pixInfo: PixKeyValidationEntity? = null
    var pixType: PixType? = null
    var pixKey: String? = null
}
