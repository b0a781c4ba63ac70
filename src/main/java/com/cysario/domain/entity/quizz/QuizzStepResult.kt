/*
 * Serializable record of one quiz step's text, order and images, with every property nullable and
 * reassignable.
 */
package com.cysario.domain.entity.quizz

import java.io.Serializable

data class QuizzStepResult(
    var name: String?,
    var order: Int?,
    var title: String?,
    var description: String?,
    var buttonText: String?,
    var images: QuizzImagesResult?,
) : Serializable
