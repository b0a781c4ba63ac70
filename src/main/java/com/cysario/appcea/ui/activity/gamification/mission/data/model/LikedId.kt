/*
 * Wraps a single non-null integer id and, unlike the other models here, is not Serializable.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

data class LikedId(
    val id: Int
)
