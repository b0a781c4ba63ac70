/*
 * Keeps one mission id constant, 7, reachable without creating an instance.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

object GamificationMissions {
    val TINDER_MISSION_ID = 7
}
