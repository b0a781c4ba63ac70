/*
 * Implements LoansUseCase as a thin pass-through over LoansRepository: each override returns the
 * repository's Flow for the same operation. It adds no caching, error handling or threading of its
 * own. The only transformation is in getCeaLoanInstallmentsOptions, which wraps the raw Double in
 * CEAInstallmentsSimulationValue. The class keeps no state, so any ordering between calls is up to
 * the repository and to whoever collects the flows.
 */
package br.com.pelnenia.blackjack.ceapay.services.domain.useCase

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
import br.com.pelnenia.blackjack.ceapay.services.domain.repository.LoansRepository
import kotlinx.coroutines.flow.Flow

/**
 * The repository comes in through the constructor and is the only dependency, so replacing it
 * changes the behaviour of every operation.
 */
class LoansUseCaseImpl(
    private val repository: LoansRepository
): LoansUseCase {

    /**
     * The repository's flow is returned directly, so any error it emits reaches the collector
     * unchanged.
     */
    override fun getAvailableLoans(): Flow<List<LoanDataEntity>> {
        return repository.getAvailableLoans()
    }

    override fun getCeaLoanDetails(): Flow<CEALoanDetailEntity> {
        return repository.getCeaLoanDetails()
    }

    override fun getContractedLoans(): Flow<ContractedLoanDataEntity> {
        return repository.getContractedLoans()
    }

    override fun getCeaLoanInstallmentsOptions(
        selectedValue: Double
    ): Flow<CEAPersonalLoanInstallmentsEntity> {
        // The repository expects the amount wrapped rather than as a bare Double, e.g. 1500.0 is
        // sent as CEAInstallmentsSimulationValue(1500.0).
        return repository.getCeaLoanInstallmentsOptions(
            selectedValue = CEAInstallmentsSimulationValue(selectedValue)
        )
    }

    override fun getContractedCEALoanDetails(
        loanId: String
    ): Flow<CEAPersonalLoanContractedDetails> {
        return repository.getContractedCEALoanDetails(
            loanId = loanId
        )
    }

    override fun getLoanInsuranceDetails(
        loanValue: Double
    ): Flow<LoanInsuranceDetails> {
        // loanValue stays a bare Double here, unlike in the installment simulation above.
        return repository.getLoanInsuranceDetails(
            loanValue = loanValue
        )
    }

    override fun getContractedLoanInsuranceDetails(
        insuranceCode: String
    ): Flow<CeaLoanInsuranceDataEntity> {
        return repository.getContractedLoanInsuranceDetails(
            insuranceCode = insuranceCode
        )
    }

    override fun proceedWithInsurance(
        body: LoanInsuranceRequestEntity
    ): Flow<Unit> {
        // The request body is forwarded exactly as the caller built it; no fields are checked or
        // filled in here.
        return repository.proceedWithInsurance(
            body = body
        )
    }

    override fun proceedWithLoan(
        loanInfo: CEAPersonalLoanContractEntity
    ): Flow<Unit> {
        return repository.proceedWithLoan(
            loanInfo = loanInfo
        )
    }

    override fun verifyPixKey(
        pixEnumName: String,
        pixKey: String
    ): Flow<PixKeyValidationEntity> {
        // Both values are forwarded as given; no validation of the key happens in this class.
        return repository.verifyPixKey(
            pixEnumName = pixEnumName,
            pixKey = pixKey
        )
    }

    override fun cancelCeaLoan(loanId: String): Flow<Unit> {
        return repository.cancelCeaLoan(
            loanId = loanId
        )
    }

    override fun advanceCeaLoanInstallments(
        installments: Int,
        loanId: String
    ): Flow<Unit> {
        // installments and loanId are forwarded unchanged, with no check here that installments is
        // positive.
        return repository.advanceCeaLoanInstallments(
            installments = installments,
            loanId = loanId
        )
    }

}
