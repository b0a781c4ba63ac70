/*
 * Describes one answer option with a correctness flag; label and selectedImages stay mutable, and
 * selectedImages starts false.
 */
package com.cysario.domain.entity.quizz

import java.io.Serializable

data class QuizzFieldItemsResult(
    var label: String,
    val value: String,
    val noOpinionLabel: String?,
    val required: Boolean?,
    val images: QuizzImagesResult?,
    var selectedImages: Boolean = false,
    val rightAnswer: Boolean
) : Serializable
