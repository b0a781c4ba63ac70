/*
 * Serializable opt-in request with defaults for every field, so an empty instance can be created
 * and filled in step by step.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.data.model

import java.io.Serializable

/**
 * The registration origin defaults to DEFAULT_ORIGIN_FIDELITY unless the caller sets it.
 */
data class SendOptinData(
    var userId: String = "",
    var optInFidelity: Boolean = false,
    var optInFidelityEmail: Boolean = false,
    var optInFidelitySms: Boolean = false,
    var registrationOriginFidelity: String = DEFAULT_ORIGIN_FIDELITY
)  : Serializable {
    override fun toString(): String {
        return "SendOptinData(userId=$userId, " +
                "optInFidelity=$optInFidelity, " +
                "optInFidelityEmail=$optInFidelityEmail, " +
                "optInFidelitySms=$optInFidelitySms, " +
                "registrationOriginFidelity=$registrationOriginFidelity" +
                ")"
    }
}
