/*
 * Implements the insurance use cases by passing each call straight through to
 * InsurancesRepository, adding behavior only to the three hire operations. Each hire operation
 * wraps the repository flow in a new flow. For every value received, that flow sets the shared
 * userDataProvider.userContractedInsurance flag to true before re-emitting the value. The flag
 * therefore changes only when a hire flow is collected and the repository emits; list, detail,
 * reason and cancel calls never touch it.
 */
package br.com.pelnenia.blackjack.ceapay.services.domain.useCase

import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelInsuranceReason
import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelReasonEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDependantData
import br.com.pelnenia.blackjack.ceapay.services.data.model.HealthInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.HireInsuranceEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.InsuranceCancelResponseEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.InsurancesListEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.domain.repository.InsurancesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InsuranceUseCaseImpl(
    private val insurancesRepository: InsurancesRepository,
    private val userDataProvider: UserDataProvider
): InsurancesUseCase {

    /**
     * Pass-through methods return the repository's flow unchanged, so its threading, errors and
     * emissions are exactly the repository's.
     */
    override fun getAvailableInsurances(): Flow<InsurancesListEntity> = insurancesRepository.getAvailableInsurances()

    override fun getContractedInsurances(): Flow<InsurancesListEntity> = insurancesRepository.getContractedInsurances()

    override fun getDentalInsuranceDetails(): Flow<DentalInsuranceDataEntity> = insurancesRepository.getDentalInsuranceDetails()

    override fun getHealthInsuranceDetails(): Flow<HealthInsuranceDataEntity> = insurancesRepository.getHealthInsuranceDetails()

    override fun getProtectedBagInsuranceDetails(): Flow<ProtectedBagInsuranceDataEntity> = insurancesRepository.getProtectedBagInsuranceDetails()

    override fun getCancelReasons(): Flow<List<CancelReasonEntity>> = insurancesRepository.getCancelReasons()

    override fun getContractedDentalInsuranceDetails(): Flow<DentalInsuranceDataEntity> = insurancesRepository.getContractedDentalInsuranceDetails()

    override fun getContractedHealthInsuranceDetails(): Flow<HealthInsuranceDataEntity> = insurancesRepository.getContractedHealthInsuranceDetails()

    override fun getContractedProtectedBagInsuranceDetails(): Flow<ProtectedBagInsuranceDataEntity> = insurancesRepository.getContractedProtectedBagInsuranceDetails()

    override fun sendCancelReasons(
        insuranceName: String,
        reason: CancelInsuranceReason
    ): Flow<Unit> = insurancesRepository.sendCancelReasons(insuranceName, reason)

    override fun cancelInsurance(code: String, id: String?): Flow<InsuranceCancelResponseEntity> {
        return insurancesRepository.cancelInsurance(code, id)
    }

    override fun hireDentalInsurance(dependantData: List<DentalInsuranceDependantData>): Flow<Unit> {
        // flow {} is cold. Each collection collects the repository flow again, so collecting the
        // result twice repeats the hire as far as the repository's flow repeats its work.
        return flow {
            insurancesRepository.hireDentalInsurance(dependantData).collect {
                // The flag is set before emit, so a collector reacting to the value already sees
                // it as true. If the repository flow throws or completes without emitting, the
                // flag keeps its previous value. For example, one emitted Unit sets the flag once
                // and passes that Unit downstream.
                userDataProvider.userContractedInsurance = true
                emit(it)
            }
        }
    }

    override fun hireHealthInsurance(planId: String): Flow<Unit> {
        return flow {
            insurancesRepository.hireHealthInsurance(planId).collect {
                // Same rule as the dental hire: the flag is written on each emission from the
                // repository and before the value reaches the collector.
                userDataProvider.userContractedInsurance = true
                emit(it)
            }
        }
    }

    override fun hireProtectedBagInsurance(code: String): Flow<HireInsuranceEntity> {
        return flow {
            insurancesRepository.hireProtectedBagInsurance(code).collect {
                // Same wrapping, except that the HireInsuranceEntity value is forwarded unchanged
                // after the flag is set.
                userDataProvider.userContractedInsurance = true
                emit(it)
            }
        }
    }
}
