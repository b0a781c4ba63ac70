/*
 * Declares suspending quiz operations: loading and saving QuizzResult data per mission, and
 * storing then reading back a mission id and a first step id.
 */
package com.cysario.domain.repository

import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.quizz.QuizzField
import com.cysario.domain.entity.quizz.QuizzResult

interface QuizzRepository {

    suspend fun requestQuizzData(missionId: Long): DefaultResponse<QuizzResult>
    suspend fun saveQuizz(fields: QuizzField, sessionKey: String, direction: String, missionId: Long): DefaultResponse<QuizzResult>
    suspend fun saveMissionId(id: Long)
    suspend fun getMissionId(): Long
    suspend fun saveFirstStepId(id: Long)
    /**
     * Returns a nullable id, unlike getMissionId, so callers must handle an absent value.
     */
    suspend fun getFirstStepId(): Long?

}
