/*
 * Declares the loan operations behind the loan screens. These include listing available and
 * contracted loans, simulating installments, validating a Pix key, quoting loan insurance,
 * contracting a loan and its insurance, and advancing installments on or cancelling a contracted
 * loan. Every result is delivered as a Flow, and the module binds LoansRepositoryImpl to this type
 * as one shared instance.
 */
package br.com.pelnenia.blackjack.ceapay.services.domain.repository

import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAInstallmentsSimulationValue
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEALoanDetailEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanContractEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanContractedDetails
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanInstallmentsEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.CeaLoanInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.ContractedLoanDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanInsuranceDetails
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanInsuranceRequestEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.PixKeyValidationEntity
import kotlinx.coroutines.flow.Flow

interface LoansRepository {

    fun getAvailableLoans(): Flow<List<LoanDataEntity>>

    fun getCeaLoanDetails(): Flow<CEALoanDetailEntity>

    /**
     * Takes the key type as an enum name string and the key itself as raw text, so nothing at this
     * level checks that the two match.
     */
    fun verifyPixKey(pixEnumName: String, pixKey: String): Flow<PixKeyValidationEntity>

    fun getLoanInsuranceDetails(loanValue: Double): Flow<LoanInsuranceDetails>

    fun getCeaLoanInstallmentsOptions(selectedValue: CEAInstallmentsSimulationValue): Flow<CEAPersonalLoanInstallmentsEntity>

    fun proceedWithLoan(loanInfo: CEAPersonalLoanContractEntity): Flow<Unit>

    fun getContractedCEALoanDetails(loanId: String): Flow<CEAPersonalLoanContractedDetails>

    fun getContractedLoanInsuranceDetails(insuranceCode: String): Flow<CeaLoanInsuranceDataEntity>

    fun getContractedLoans(): Flow<ContractedLoanDataEntity>

    fun proceedWithInsurance(body: LoanInsuranceRequestEntity): Flow<Unit>

    /**
     * installments is a plain Int with no range restriction at this level, so bounds must be
     * enforced by the caller or the implementation.
     */
    fun advanceCeaLoanInstallments(installments: Int, loanId: String): Flow<Unit>

    fun cancelCeaLoan(loanId: String): Flow<Unit>
}
