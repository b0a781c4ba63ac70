/*
 * Gson model with a required firebaseId (JSON key idFirebase) and cpf, where validateOptin is true
 * when built in Kotlin without it.
 */
package com.cysario.appcea.domian.model.gamification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SessionModel(

    @SerializedName("idFirebase")
    @Expose
    val firebaseId: String,

    @Expose
    @SerializedName("cpf")
    val cpf: String,

    @Expose
    @SerializedName("validateOptin")
    val validateOptin: Boolean = true
)
