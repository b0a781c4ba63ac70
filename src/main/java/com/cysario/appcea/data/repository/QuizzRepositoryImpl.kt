/*
 * Puts remote quiz calls and locally stored quiz state behind one repository. Fetching quiz data
 * and saving answers go to the remote source. The first step id and the mission id are read and
 * written through the local source. saveQuizz converts the answered field with the mapper and
 * wraps it in a request body with the session key, direction and mission id.
 */
package com.cysario.appcea.data.repository

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.request.QuizzBodyRequest
import com.cysario.appcea.data.model.request.QuizzFieldBodyRequest
import com.cysario.appcea.data.source.local.quizz.QuizzLocalDataSource
import com.cysario.appcea.data.source.remote.QuizzRemoteDataSource
import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.quizz.QuizzField
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.repository.QuizzRepository

class QuizzRepositoryImpl(
    private val quizzRemoteDataSource: QuizzRemoteDataSource,
    private val quizzLocalDataSource: QuizzLocalDataSource,
    private val mapper: Mapper<QuizzField, QuizzFieldBodyRequest>
) : QuizzRepository {

    override suspend fun requestQuizzData(missionId: Long): DefaultResponse<QuizzResult> {
        return quizzRemoteDataSource.requestQuizzData(missionId)
    }

    override suspend fun saveQuizz(
        fields: QuizzField,
        sessionKey: String,
        direction: String,
        missionId: Long
    ): DefaultResponse<QuizzResult> {
        // The body's fields is a list, but this method always sends exactly one mapped entry.
        return quizzRemoteDataSource.saveQuizz(
            QuizzBodyRequest(
                fields = listOf(mapper.transform(fields)),
                sessionKey = sessionKey,
                direction = direction,
                missionId = missionId
            )
        )
    }

    /**
     * Nullable, while getMissionId returns a non-null Long, so callers must handle a missing first
     * step id.
     */
    override suspend fun getFirstStepId(): Long? {
        return quizzLocalDataSource.getFirstStepId()
    }

    override suspend fun saveFirstStepId(id: Long) {
        quizzLocalDataSource.saveFirstStepId(id)
    }

    override suspend fun getMissionId(): Long {
        return quizzLocalDataSource.getMissionId()
    }

    override suspend fun saveMissionId(id: Long) {
        quizzLocalDataSource.saveMissionId(id)
    }
}
