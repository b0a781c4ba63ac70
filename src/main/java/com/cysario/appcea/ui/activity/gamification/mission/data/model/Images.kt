/*
 * Serializable holder of three image strings, one each for the hdpi, mdpi and xhdpi density names;
 * none can be null.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class Images (
    val hdpi: String,
    val mdpi: String,
    val xhdpi: String
): Serializable
