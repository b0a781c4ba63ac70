/*
 * Pairs a field id with its list of values; unlike its neighbours, it is not Serializable.
 */
package com.cysario.domain.entity.quizz

data class QuizzField(
    val id: Long,
    val values: List<QuizzFieldValue>
)
