/*
 * Serializable quiz payload in which every property is nullable and only conclusion and badge
 * cannot be reassigned.
 */
package com.cysario.domain.entity.quizz

import java.io.Serializable

data class QuizzResult(
    var missionType: String?,
    var currentFieldId: Long?,
    var totalFields: Int?,
    var currentField: Long?,
    var steps: List<QuizzStepResult>?,
    var fields: List<QuizzFieldResult>?,
    val conclusion: QuizzConclusionResult?,
    val badge: QuizzBadgeResult?,
) : Serializable
