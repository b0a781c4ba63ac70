/*
 * Declares the insurance data operations that the use case layer calls. They cover listing
 * available and contracted products, reading dental, health and protected-bag details in offered
 * and contracted forms, fetching and sending cancel reasons, cancelling, and hiring. Every method
 * returns a Flow, so results reach callers only through collecting it.
 */
package br.com.pelnenia.blackjack.ceapay.services.domain.repository

import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelInsuranceReason
import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelReasonEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDependantData
import br.com.pelnenia.blackjack.ceapay.services.data.model.HealthInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.HireInsuranceEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.InsuranceCancelResponseEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.InsurancesListEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity
import kotlinx.coroutines.flow.Flow

interface InsurancesRepository {

    fun getAvailableInsurances() : Flow<InsurancesListEntity>

    fun getContractedInsurances() : Flow<InsurancesListEntity>

    fun getDentalInsuranceDetails() : Flow<DentalInsuranceDataEntity>

    fun getHealthInsuranceDetails() : Flow<HealthInsuranceDataEntity>

    fun getProtectedBagInsuranceDetails() : Flow<ProtectedBagInsuranceDataEntity>

    fun getCancelReasons() : Flow<List<CancelReasonEntity>>

    fun getContractedDentalInsuranceDetails() : Flow<DentalInsuranceDataEntity>

    fun getContractedHealthInsuranceDetails() : Flow<HealthInsuranceDataEntity>

    fun getContractedProtectedBagInsuranceDetails() : Flow<ProtectedBagInsuranceDataEntity>

    /**
     * Unit-returning flows carry no payload, so callers rely on the emission itself;
     * InsuranceUseCaseImpl does this when it marks a successful hire.
     */
    fun sendCancelReasons(insuranceName: String, reason: CancelInsuranceReason) : Flow<Unit>

    /**
     * id is nullable, so an implementation must handle a cancel request that is identified by code
     * alone.
     */
    fun cancelInsurance(code: String, id: String?) : Flow<InsuranceCancelResponseEntity>

    fun hireDentalInsurance(dependantData: List<DentalInsuranceDependantData>) : Flow<Unit>

    fun hireHealthInsurance(planId: String) : Flow<Unit>

    fun hireProtectedBagInsurance(code: String) : Flow<HireInsuranceEntity>
}
