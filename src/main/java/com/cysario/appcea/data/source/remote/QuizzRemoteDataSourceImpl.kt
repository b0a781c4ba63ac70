/*
 * Loads and saves quiz steps through GamificationService; both calls suspend on await() and pass
 * the QuizzResponse reply with the same stepMapper to create, so a fetch and a save return the
 * same shape.
 */
package com.cysario.appcea.data.source.remote

import com.cysario.appcea.data.api.create
import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.request.QuizzBodyRequest
import com.cysario.appcea.data.model.response.QuizzResponse
import com.cysario.appcea.data.source.remote.service.GamificationService
import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.quizz.QuizzResult

class QuizzRemoteDataSourceImpl(
    private val service: GamificationService,
    private val stepMapper: Mapper<QuizzResponse, QuizzResult>
) : QuizzRemoteDataSource {

    override suspend fun requestQuizzData(missionId: Long): DefaultResponse<QuizzResult> {
        // missionId goes straight to the service; the mission id cached on the device is not read
        // here.
        return service.requestQuizzDataAsync(missionId).await().create(stepMapper)
    }

    override suspend fun saveQuizz(body: QuizzBodyRequest): DefaultResponse<QuizzResult> {
        return service.postStepAsync(body).await().create(stepMapper)
    }
}
