/*
 * Gson model for the participation reply; toString produces the same text a data class would
 * generate.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParticipationData(
    @SerializedName("isMDM")
    var isMDM: Boolean = false,
    @SerializedName("message")
    val message: String
)  : Serializable {
    override fun toString(): String {
        return "ParticipationData(isMDM=$isMDM, message=$message)"
    }
}
