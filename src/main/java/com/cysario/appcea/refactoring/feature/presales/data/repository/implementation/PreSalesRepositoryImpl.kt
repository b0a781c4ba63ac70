package com.cysario.appcea.refactoring.feature.presales.data.repository.implementation

import com.cysario.appcea.refactoring.feature.ceaevc.data.model.ParticipationData
import com.cysario.appcea.refactoring.feature.presales.data.api.PreSaleApi
import com.cysario.appcea.refactoring.feature.presales.data.repository.abstraction.PreSalesRepository
import com.cysario.appcea.refactoring.feature.presales.domain.model.PreSalesResult
import com.cysario.appcea.refactoring.platform.extension.isAccountCompleteForThisCpf
import com.cysario.appcea.ui.activity.gamification.mission.data.model.UserData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection of getPreSaleResult emits exactly one result and completes; API errors propagate
 * to the collector.
 */
class PreSalesRepositoryImpl(
    private val api: PreSaleApi
) : PreSalesRepository {

    /**
     * Check if the account is complete for the profile's document (cpf).
     *
     * @return `false` if there is no document or the account isn't complete for it, otherwise `true`
     */
    private fun isAccountComplete(profile: UserData) =
        profile.document?.isAccountCompleteForThisCpf() ?: false


    /**
     * Validate if user's participation for the given cpf is flagged as MDM
     */
    private suspend fun isOptin(cpf: String): Boolean =
        getParticipation(cpf).isMDM


    override suspend fun getParticipation(cpf: String): ParticipationData = api.getParticipation(cpf = cpf)
    override suspend fun getProfile(): UserData = api.getProfile()


    /**
     * Return the pre sale validation result
     *
     * @param isLogged whether the user is logged in
     * @param email user email, `null` when missing
     */
    override suspend fun getPreSaleResult(
        isLogged: Boolean,
        email: String?
    ): Flow<PreSalesResult> = flow {

        // Checks run cheapest first: no network call happens unless the user is logged in and an
        // email is present.
        if (!isLogged) {
            emit(PreSalesResult.NotLogged)
            return@flow
        }

        if (email == null) {
            emit(PreSalesResult.MissingRegistration)
            return@flow
        }

        val profile = getProfile()
        // A null document makes the account incomplete and returns early, so the empty fallback
        // never reaches isOptin.
        val cpf = profile.document.orEmpty()
        val isAccountComplete = isAccountComplete(profile = profile)

        if (!isAccountComplete) {
            if (!isAccountComplete) emit(PreSalesResult.MissingRegistration)
            return@flow
        }

        // At this point, user is logged
        isOptin(cpf).let { isOptin ->
            when {
                isOptin -> emit(PreSalesResult.Allowed)
                isOptin.not() -> emit(PreSalesResult.NotSubscribeInCeAeVC)
            }
        }
    }

}
