/*
 * Wraps each remote insurance API call in a cold Flow, so the call runs only when the flow is
 * collected, and runs again on each new collection. A call that throws ends the flow with that
 * exception and emits nothing. Health and dental hiring and sending cancel reasons drop the API
 * result and emit Unit. The other methods emit the API's return value unchanged.
 */
package br.com.pelnenia.blackjack.ceapay.services.domain.repository

import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelInsuranceReason
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDependantData
import br.com.pelnenia.blackjack.ceapay.services.data.model.HireInsuranceEntity
import br.com.pelnenia.blackjack.ceapay.services.data.remote.InsurancesAPI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InsuranceRepositoryImpl(private val insurancesAPI: InsurancesAPI) : InsurancesRepository {

    /**
     * Unit is emitted only after the API call returns, so a collector that receives it knows the
     * request finished without throwing.
     */
    override fun hireHealthInsurance(planId: String) = flow {
        insurancesAPI.hireHealthInsurance(planId = planId)
        emit(Unit)
    }

    override fun hireDentalInsurance(dependantData: List<DentalInsuranceDependantData>) = flow {
        insurancesAPI.hireDentalInsurance(dependantData = dependantData)
        emit(Unit)
    }

    override fun getContractedHealthInsuranceDetails() = flow {
        emit(insurancesAPI.getContractedHealthInsuranceDetails())
    }

    override fun getContractedDentalInsuranceDetails() = flow {
        emit(insurancesAPI.getContractedDentalInsuranceDetails())
    }

    override fun getHealthInsuranceDetails() = flow {
        emit(insurancesAPI.getHealthInsuranceDetails())
    }

    override fun getDentalInsuranceDetails() = flow {
        emit(insurancesAPI.getDentalInsuranceDetails())
    }

    override fun sendCancelReasons(
        insuranceName: String,
        reason: CancelInsuranceReason
    ) = flow {
        insurancesAPI.sendCancelReasons(insuranceName = insuranceName, reason = reason)
        emit(Unit)
    }

    override fun getCancelReasons() = flow {
        emit(insurancesAPI.getCancelReasons())
    }

    override fun getAvailableInsurances() = flow {
        emit(insurancesAPI.getAvailableInsurances())
    }

    override fun getContractedInsurances() = flow {
        emit(insurancesAPI.getContractedInsurances())
    }

    /**
     * Unlike the health and dental hires, cancelling emits the API's result, and the nullable id
     * is passed through as given.
     */
    override fun cancelInsurance(code: String, id: String?) = flow {
        emit(insurancesAPI.cancelInsurance(code = code, id = id))
    }

    override fun getProtectedBagInsuranceDetails() = flow {
        emit(insurancesAPI.getProtectedBagInsuranceDetails())
    }

    override fun getContractedProtectedBagInsuranceDetails() =
        flow { emit(insurancesAPI.getContractedProtectedBagInsuranceDetails()) }

    /**
     * This hire differs from the other two because it emits the API's HireInsuranceEntity instead
     * of Unit.
     */
    override fun hireProtectedBagInsurance(code: String): Flow<HireInsuranceEntity> =
        flow { emit(insurancesAPI.hireProtectedBagInsurance(code = code)) }
}
