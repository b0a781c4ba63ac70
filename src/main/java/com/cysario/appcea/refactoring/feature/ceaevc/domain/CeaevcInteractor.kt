/*
 * Domain-layer pass-through that hands each call straight to the repository and returns its
 * Observable untouched. Threading, retries and error mapping are left to subscribers.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.domain

import com.cysario.appcea.refactoring.feature.ceaevc.data.CeaevcRepository
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.ParticipationData
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.SendOptinData
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.SendOptinDataResponse
import io.reactivex.Observable
import retrofit2.Response

/**
 * Takes the concrete repository, which the Koin module provides as a singleton shared with other
 * users.
 */
class CeaevcInteractor(private val repository: CeaevcRepository) : CeaevcContract.IInteractor{

    override fun participation(cpf: String): Observable<Response<ParticipationData>> {
        return repository.participation(cpf)
    }

    override fun sendOptin(sendOptinData: SendOptinData): Observable<Response<SendOptinDataResponse>> {
        return repository.sendOptin(sendOptinData)
    }

}
