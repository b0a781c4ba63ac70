/*
 * Pairs a ViewAction with an optional string value, null when absent.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

data class ActionButton(
    var viewAction: ViewAction,
    var actionValue: String? = null
)
