/*
 * Describes one mission step as a mutable, serializable record where every field is nullable and
 * has a default, so it can be built with no arguments.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class GamificationData(
    var id: Int? = null,
    var type: String? = null,
    var value: String? = null,
    var isRequired: Boolean? = false,
    var sizeMax: Int? = 50,
    var stepActual: Int? = 0,
    var stepTotal: Int? = 1,
    var question: Question? = null,
    var cover: MissionAux? = null,
    var done: MissionAux? = null,
    var badge: MissionAux? = null,
    var voucher: Voucher? = null,
    var sharing: Invite? = null,
    var tutorial: Tutorial? = null,
    var missionType: String? = null
): Serializable
