/*
 * Declares the insurance operations the presentation layer can request, each returned as a kotlinx
 * Flow that the caller collects. Health, dental and protected-bag insurance each have a catalogue
 * lookup, a lookup of the contracted plan and a hire call. The remaining members list contracted
 * or available insurances and handle cancellation, including fetching and reporting cancel
 * reasons.
 */
package br.com.pelnenia.blackjack.ceapay.services.domain.useCase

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

interface InsurancesUseCase {

    fun getHealthInsuranceDetails(): Flow<HealthInsuranceDataEntity>

    fun getContractedHealthInsuranceDetails(): Flow<HealthInsuranceDataEntity>

    /**
     * Health and dental hiring emit Unit, so callers learn only that the call completed;
     * protected-bag hiring returns a HireInsuranceEntity instead.
     */
    fun hireHealthInsurance(
        planId: String
    ): Flow<Unit>


    fun getDentalInsuranceDetails(): Flow<DentalInsuranceDataEntity>

    fun getContractedDentalInsuranceDetails(): Flow<DentalInsuranceDataEntity>

    /**
     * Dental hiring takes the dependants' data rather than a plan id.
     */
    fun hireDentalInsurance(
        dependantData: List<DentalInsuranceDependantData>
    ): Flow<Unit>


    fun getProtectedBagInsuranceDetails(): Flow<ProtectedBagInsuranceDataEntity>

    fun getContractedProtectedBagInsuranceDetails(): Flow<ProtectedBagInsuranceDataEntity>


    fun hireProtectedBagInsurance(
        code: String
    ): Flow<HireInsuranceEntity>


    fun getContractedInsurances(): Flow<InsurancesListEntity>

    fun getAvailableInsurances(): Flow<InsurancesListEntity>

    /**
     * id is nullable, so a cancellation can be requested with the code alone.
     */
    fun cancelInsurance(
        code: String,
        id: String?
    ): Flow<InsuranceCancelResponseEntity>

    fun getCancelReasons(): Flow<List<CancelReasonEntity>>

    /**
     * Reports the chosen reason together with the insurance's name and emits only Unit.
     */
    fun sendCancelReasons(insuranceName: String, reason: CancelInsuranceReason): Flow<Unit>

}
