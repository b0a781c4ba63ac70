/*
 * Declares the quiz operations: loading a mission's quiz, saving answered fields for a session and
 * direction, and storing or reading the first step id and the mission id.
 */
package com.cysario.domain.usecase.quizz

import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.quizz.QuizzField
import com.cysario.domain.entity.quizz.QuizzResult

interface IQuizzUseCase {
    suspend fun requestQuizzData(missionId: Long): DefaultResponse<QuizzResult>
    suspend fun saveQuizz(
        fields: QuizzField,
        sessionKey: String,
        direction: String,
        missionId: Long
    ): DefaultResponse<QuizzResult>
    suspend fun saveFirstStepId(id: Long)
    suspend fun getFirstStepId(): Long?
    suspend fun saveMissionId(id: Long)
    suspend fun getMissionId(): Long?
}
