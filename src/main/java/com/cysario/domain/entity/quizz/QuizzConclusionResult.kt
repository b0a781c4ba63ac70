/*
 * Carries a nullable title and description; only description can be reassigned after construction.
 */
package com.cysario.domain.entity.quizz

import java.io.Serializable

data class QuizzConclusionResult(
    val title: String?,
    var description: String?
) : Serializable
