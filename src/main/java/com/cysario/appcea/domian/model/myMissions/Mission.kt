/*
 * Gson-parsed record of one mission; each property binds to the JSON key in its @SerializedName,
 * not to its Kotlin name.
 */
package com.cysario.appcea.domian.model.myMissions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The validity count, read from missionValidityTime, pairs with a separate unit string, so it need
 * not be in days.
 */
data class Mission(
    @SerializedName("idMission")
    @Expose
    val idMission: Int,
    @SerializedName("nameMission")
    @Expose
    val nameMission: String,
    @SerializedName("missionValidityTime")
    @Expose
    val daysMissionValidity: Int,
    @SerializedName("statusExecution")
    @Expose
    val statusExecution: String,
    @SerializedName("unitMeasureMissionValidity")
    @Expose
    val unitMeasurementMissionValidity: String,
    @SerializedName("idImage")
    @Expose
    val idImage: String,
    @SerializedName("missionNews")
    @Expose
    val missionsNews: Boolean
)
