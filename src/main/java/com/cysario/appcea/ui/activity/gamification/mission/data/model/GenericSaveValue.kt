/*
 * Serializable record of a mission save: an id, navigation direction, mission type and a list of
 * key-value maps, all nullable and null by default.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class GenericSaveValue(
    var id: Int? = null,
    var navigationDirection: String? = null,
    var missionType: String? = null,
    var values: ArrayList<HashMap<String, Any>>? = null
) : Serializable {
}
