/*
 * Describes one quiz field's display and validation settings as a Java-serializable value, with
 * nested items and images.
 */
package com.cysario.domain.entity.quizz

import java.io.Serializable

/**
 * Only hasRightAnswer is non-null without a default. showPreviousClick defaults to true and, like
 * multipleSelection, stays mutable after construction.
 */
data class QuizzFieldResult(

    val id: Long?,
    val title: String?,
    val type: String?,
    val mask: String?,
    val label: String?,
    val minLength: Int?,
    val maxLength: Int?,
    val required: Boolean?,
    val placeHolder: String?,
    val noOpinionLabel: String?,
    val startLabel: String?,
    val endLabel: String?,
    val orientation: String?,
    val items: List<QuizzFieldItemsResult>?,
    val images: QuizzImagesResult?,
    var multipleSelection: Boolean?,
    var showPreviousClick: Boolean? = true,
    val hasRightAnswer: Boolean

) : Serializable
