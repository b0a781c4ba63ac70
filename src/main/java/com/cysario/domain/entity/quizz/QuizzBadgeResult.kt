/*
 * Holds a badge's nullable image id, title, description and images as a Serializable value.
 */
package com.cysario.domain.entity.quizz

import java.io.Serializable

data class QuizzBadgeResult(
    val imageId: String?,
    val title: String?,
    val description: String?,
    val images: QuizzImagesResult?
) : Serializable
