/*
 * Holds three mutable, nullable image strings keyed by screen density, serializable within
 * QuizzFieldResult.
 */
package com.cysario.domain.entity.quizz

import java.io.Serializable

data class QuizzImagesResult (
    var mdpi : String?,
    var hdpi : String?,
    var xhdpi : String?
) : Serializable
