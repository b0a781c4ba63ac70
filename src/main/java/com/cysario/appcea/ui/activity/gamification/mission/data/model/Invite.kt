/*
 * Serializable invite with a url and a message, both nullable and null by default.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class Invite(
    var url: String? = null,
    var message: String? = null
) : Serializable
