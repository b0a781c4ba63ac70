/*
 * Implements the quiz use case by passing each call on to the repository. Only getMissionId adds
 * logic, replacing a stored zero id with a fixed fallback.
 */
package com.cysario.domain.usecase.quizz

import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.quizz.QuizzField
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.repository.QuizzRepository

class QuizzUseCase(
    private val repository: QuizzRepository
) : IQuizzUseCase {
    override suspend fun requestQuizzData(missionId: Long): DefaultResponse<QuizzResult> =
        repository.requestQuizzData(missionId)

    override suspend fun saveQuizz(
        fields: QuizzField,
        sessionKey: String,
        direction: String,
        missionId: Long
    ): DefaultResponse<QuizzResult> =
        repository.saveQuizz(fields, sessionKey, direction, missionId)

    override suspend fun saveFirstStepId(id: Long) {
        repository.saveFirstStepId(id)
    }

    override suspend fun getFirstStepId(): Long? = repository.getFirstStepId()

    override suspend fun saveMissionId(id: Long) {
        repository.saveMissionId(id)
    }

    /**
     * Reads the repository twice, once for the zero check and once for the returned value. For
     * example, a stored 0 yields 35, while a stored 12 yields 12.
     */
    override suspend fun getMissionId(): Long? {
        if (repository.getMissionId().toInt() == 0)
            return DEFAULT_QUIZZ_ID

        return repository.getMissionId()
    }


    companion object {
        /**
         * Fallback mission id returned when the stored id is zero.
         */
        private const val DEFAULT_QUIZZ_ID = 35L
    }
}
