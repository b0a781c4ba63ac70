/*
 * Declares the loan operations offered to the presentation layer, all exposed as kotlinx Flows.
 * They cover listing available and contracted loans and simulating installments for a chosen
 * amount. They also cover looking up and contracting loan insurance, contracting the loan itself,
 * validating a Pix key, and cancelling or advancing installments of a contracted loan.
 * LoansUseCaseImpl implements the interface by delegating each call to LoansRepository.
 */
package br.com.pelnenia.blackjack.ceapay.services.domain.useCase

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

interface LoansUseCase {

    fun getAvailableLoans(): Flow<List<LoanDataEntity>>

    fun getCeaLoanDetails(): Flow<CEALoanDetailEntity>

    fun getContractedLoans(): Flow<ContractedLoanDataEntity>

    /**
     * selectedValue is the amount the installment options are computed for; the implementation
     * wraps it in CEAInstallmentsSimulationValue before it reaches the repository.
     */
    fun getCeaLoanInstallmentsOptions(
        selectedValue: Double
    ): Flow<CEAPersonalLoanInstallmentsEntity>

    fun getContractedCEALoanDetails(
        loanId: String
    ): Flow<CEAPersonalLoanContractedDetails>

    fun getLoanInsuranceDetails(
        loanValue: Double
    ): Flow<LoanInsuranceDetails>

    fun getContractedLoanInsuranceDetails(
        insuranceCode: String
    ): Flow<CeaLoanInsuranceDataEntity>

    fun proceedWithInsurance(
        body: LoanInsuranceRequestEntity
    ): Flow<Unit>

    fun proceedWithLoan(
        loanInfo: CEAPersonalLoanContractEntity
    ): Flow<Unit>

    /**
     * pixEnumName is passed as a plain String alongside pixKey, so the type system does not
     * restrict its value.
     */
    fun verifyPixKey(
        pixEnumName: String,
        pixKey: String,
    ): Flow<PixKeyValidationEntity>

    fun cancelCeaLoan(loanId: String): Flow<Unit>

    /**
     * installments is how many installments of loanId to advance; the implementation passes it to
     * the repository unchanged.
     */
    fun advanceCeaLoanInstallments(
        installments: Int,
        loanId: String
    ): Flow<Unit>

}
