/*
 * Card title plus optional picture and event, defaulting to empty strings; Serializable.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class ActionCard(
    var title: String,
    val picture: String? = "",
    val event: String? = ""
) : Serializable
