/*
 * Holds one nullable cdBadge integer, null by default; unlike most neighbours, not Serializable.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

data class SaveImageId(
    var cdBadge: Int? =null
)
