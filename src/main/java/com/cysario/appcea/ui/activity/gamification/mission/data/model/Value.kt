/*
 * Pairs a nullable integer id with a nullable string in a mutable, serializable record.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class Value(
    var id: Int?,
    var value: String?,
) : Serializable
