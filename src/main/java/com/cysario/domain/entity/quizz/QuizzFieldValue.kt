/*
 * Wraps one non-null string value and, unlike its sibling types, isn't Serializable.
 */
package com.cysario.domain.entity.quizz

data class QuizzFieldValue(
    val value : String
)
