/*
 * Keeps the quiz's first step id and mission id in the Cache under two fixed keys, turning a
 * missing entry into a default instead of an exception.
 */
package com.cysario.appcea.data.source.local.quizz

import com.cysario.domain.storage.Cache

class QuizzLocalDataSourceImpl(private val cache: Cache) : QuizzLocalDataSource {

    /**
     * Returns null when nothing was saved, so callers can tell an unset id from a real one.
     */
    override suspend fun getFirstStepId() = try {
        cache.get<Long>(KEY_FOR_FIRST_STEP_ID, Long::class.java)
    } catch (e: Cache.NotFoundException) {
        null
    }

    /**
     * Unlike getFirstStepId, a missing mission id falls back to 0L, so callers cannot tell unset
     * from a saved 0.
     */
    override suspend fun getMissionId() = try {
        cache.get<Long>(KEY_FOR_MISSION_ID, Long::class.java)
    } catch (e: Cache.NotFoundException) {
        0L
    }


    override suspend fun saveFirstStepId(id: Long) {
        cache.set(KEY_FOR_FIRST_STEP_ID, id)
    }

    override suspend fun saveMissionId(id: Long) {
        cache.set(KEY_FOR_MISSION_ID, id)
    }

    companion object {
        private const val TAG = "QuizzLocalDataSourceImpl"
        const val KEY_FOR_FIRST_STEP_ID = "key_for_first_step_id"
        const val KEY_FOR_MISSION_ID = "key_for_mission_id"
    }

}
