/*
 * Gson-parsed payload that groups progress entries and an optional mission list with a title and
 * message string.
 */
package com.cysario.appcea.domian.model.myMissions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses Kotlin default arguments, so missions can still be null when the key is absent.
 */
data class MissionData(

    @SerializedName("progression")
    @Expose
    val progression: ArrayList<Progress>,

    @SerializedName("missions")
    @Expose
    val missions: List<Mission>? = listOf<Mission>(),

    @SerializedName("missionTitle")
    @Expose
    val missionTitle: String,

    @SerializedName("missionMessage")
    @Expose
    val missionMessage: String

)
