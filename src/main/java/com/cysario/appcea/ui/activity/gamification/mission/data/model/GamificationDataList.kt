/*
 * Wraps a list of GamificationData steps in one reassignable serializable value.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class GamificationDataList(
    var gamificationList: List<GamificationData>
): Serializable
