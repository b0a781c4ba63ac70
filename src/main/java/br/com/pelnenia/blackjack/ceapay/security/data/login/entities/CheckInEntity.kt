/*
 * Gson payload that reports the app's version, the user and store, and device details along with a
 * local time; only the device identifier and message may be left out.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.login.entities

import com.google.gson.annotations.SerializedName

/**
 * message is the only var, so it can be filled in after construction.
 */
data class CheckInEntity(
    @SerializedName("cdApplicationId")
    val applicationId: String,
    @SerializedName("txVersionName")
    val versionName: String,
    @SerializedName("nuVersionCode")
    val versionCode: Int,
    @SerializedName("cdUser")
    val userCode: String,
    @SerializedName("nuStore")
    val storeNumber: String,
    @SerializedName("cdDevice")
    val macAddress: String? = null,
    @SerializedName("nuDeviceSDK")
    val deviceSDK: Int,
    @SerializedName("dtLocalTime")
    val localTime: String,
    @SerializedName("txMessage")
    var message: String? = null
)
