/*
 * An immutable, Serializable record pairing a mission id and type string with its looks, steps and
 * confirmation.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class NewGamificationData(
    val id: Int,
    val looks: List<Look>,
    val missionType: String,
    val steps: List<Step>,
    val confirmation: Confirmation
) : Serializable
