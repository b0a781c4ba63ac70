/*
 * Mutable, serializable holder for an id, a navigation direction string and a list of string-keyed
 * maps, all of them nullable.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

/**
 * Java serialization succeeds only if every value stored in the maps is itself Serializable.
 */
data class QrCodeValue(
    var id: Int? = null,
    var navigationDirection: String? = null,
    var values: ArrayList<HashMap<String, Any>>? = null
) : Serializable
