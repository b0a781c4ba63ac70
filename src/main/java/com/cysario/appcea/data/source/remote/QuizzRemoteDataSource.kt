/*
 * Contract for fetching a mission's quiz and for posting a quiz step, both answered with a
 * QuizzResult wrapped in DefaultResponse.
 */
package com.cysario.appcea.data.source.remote

import com.cysario.appcea.data.model.request.QuizzBodyRequest
import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.quizz.QuizzResult

interface QuizzRemoteDataSource {
    suspend fun requestQuizzData(missionId: Long): DefaultResponse<QuizzResult>

    suspend fun saveQuizz(body: QuizzBodyRequest): DefaultResponse<QuizzResult>
}
