/*
 * Groups a session key, mission id, liked looks and wish-list ids into one immutable value.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

data class TinderData(
    val sessionKey: String,
    val missionId : Int,
    val likedLooks : List<LikedId>,
    val wishList : List<Int>
)
