/*
 * Contract for pre-sale data: suspend lookups for participation by cpf and for the profile, plus
 * the pre-sale outcome as a Flow.
 */
package com.cysario.appcea.refactoring.feature.presales.data.repository.abstraction

import com.cysario.appcea.refactoring.feature.ceaevc.data.model.ParticipationData
import com.cysario.appcea.refactoring.feature.presales.domain.model.PreSalesResult
import com.cysario.appcea.ui.activity.gamification.mission.data.model.UserData

import kotlinx.coroutines.flow.Flow

interface PreSalesRepository {
    suspend fun getParticipation(cpf: String): ParticipationData
    suspend fun getProfile(): UserData
    /**
     * Login state comes from the caller, and email may be null.
     */
    suspend fun getPreSaleResult(isLogged: Boolean, email: String?): Flow<PreSalesResult>
}
