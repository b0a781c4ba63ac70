/*
 * Carries an id, a navigation direction and rows of string key-value maps, all mutable and null by
 * default; it implements Serializable, so Java serialization can write it out.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

data class Childrens(
    var id: Int? = null,
    var navigationDirection: String? = null,
    var values: ArrayList<HashMap<String, String>>? = null
) : Serializable
