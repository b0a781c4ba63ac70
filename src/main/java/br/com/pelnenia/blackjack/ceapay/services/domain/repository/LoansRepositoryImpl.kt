/*
 * Turns each LoansAPI call into a cold Kotlin Flow, covering loan details, installment simulation,
 * contracting, cancellation, early installment payment, Pix key checks and insurance. Every method
 * wraps exactly one API call in a flow builder, so no request goes out until something collects
 * the flow, and each new collection repeats the request. Errors from the API reach the collector
 * as exceptions, since nothing here catches or retries them.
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
import br.com.pelnenia.blackjack.ceapay.services.data.remote.LoansAPI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds only the injected LoansAPI and caches nothing, so every emitted value comes from a fresh
 * API call.
 */
class LoansRepositoryImpl(
    private val loansAPI: LoansAPI
): LoansRepository {
    override fun getCeaLoanDetails(): Flow<CEALoanDetailEntity> = flow {
        emit(loansAPI.getCeaLoanDetails())
    }

    override fun getCeaLoanInstallmentsOptions(selectedValue: CEAInstallmentsSimulationValue): Flow<CEAPersonalLoanInstallmentsEntity> = flow {
        emit(loansAPI.getCeaLoanInstallmentsOptions(selectedValue))
    }

    /**
     * Unit is emitted only after proceedWithLoan returns, so collectors see a value only on
     * success and see an exception otherwise.
     */
    override fun proceedWithLoan(loanInfo: CEAPersonalLoanContractEntity): Flow<Unit> = flow {
        loansAPI.proceedWithLoan(loanInfo)
        emit(Unit)
    }

    override fun getAvailableLoans(): Flow<List<LoanDataEntity>> = flow {
        emit(loansAPI.getAvailableLoans())
    }

    override fun getContractedLoans(): Flow<ContractedLoanDataEntity> = flow {
        emit(loansAPI.getContractedLoans())
    }

    override fun getContractedCEALoanDetails(loanId: String): Flow<CEAPersonalLoanContractedDetails> = flow {
        emit(loansAPI.getContractedCEALoanDetails(loanId))
    }

    override fun cancelCeaLoan(loanId: String): Flow<Unit> = flow {
        loansAPI.cancelCeaLoan(loanId)
        emit(Unit)
    }

    /**
     * Both arguments are passed through in the same order with no range check, so any installments
     * count, including zero or negative, reaches the API unchanged.
     */
    override fun advanceCeaLoanInstallments(installments: Int, loanId: String): Flow<Unit> = flow {
        loansAPI.advanceCeaLoanInstallments(installments, loanId)
        emit(Unit)
    }

    /**
     * Passes the key type name and key as given; the returned entity carries the validation
     * outcome.
     */
    override fun verifyPixKey(pixEnumName: String, pixKey: String): Flow<PixKeyValidationEntity> = flow {
        emit(loansAPI.verifyPixKey(pixEnumName, pixKey))
    }

    override fun getContractedLoanInsuranceDetails(insuranceCode: String): Flow<CeaLoanInsuranceDataEntity> = flow {
        emit(loansAPI.getContractedLoanInsuranceDetails(insuranceCode))
    }

    override fun getLoanInsuranceDetails(loanValue: Double): Flow<LoanInsuranceDetails> = flow {
        emit(loansAPI.getLoanInsuranceDetails(loanValue))
    }

    /**
     * The return type is inferred as Flow<Unit> because the block emits only Unit.
     */
    override fun proceedWithInsurance(body: LoanInsuranceRequestEntity) = flow {
        loansAPI.proceedWithInsurance(body)
        emit(Unit)
    }
}
