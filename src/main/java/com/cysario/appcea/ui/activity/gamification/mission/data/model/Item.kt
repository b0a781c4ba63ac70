/*
 * Selectable entry with an id, label, value and checked flag, plus three child fields.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Item(
    var id: Int? = null,
    var label: String? ="",
    var value: String? ="",
    var checked: Boolean? =false,
    @SerializedName("1")
    @Expose
    val childrenName: String? = "",
    @SerializedName("2")
    @Expose
    val childrenBirth: String? = "",
    @SerializedName("3")
    @Expose
    val childrenGenre: String? = ""
) : Serializable
