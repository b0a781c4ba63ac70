/*
 * Carries an id, a navigation direction and a values list, and is Serializable; values starts as
 * an empty ArrayList rather than null unless null is passed.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable
import java.util.ArrayList

data class SaveDataObject(
    var id: Int? =null,
    var navigationDirection: String? =null,
    var values: ArrayList<Value>? =arrayListOf()
): Serializable
