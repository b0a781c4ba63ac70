/*
 * Immutable, Serializable pair of an action type and its string value.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class ButtonAction(val type: String, val value: String): Serializable
