/*
 * Contract for keeping the quiz's first step id and mission id on the device.
 */
package com.cysario.appcea.data.source.local.quizz

interface QuizzLocalDataSource {

    suspend fun getFirstStepId(): Long?

    suspend fun getMissionId(): Long

    suspend fun saveFirstStepId(id: Long)

    suspend fun saveMissionId(id: Long)

}
