/*
 * Reply model for sendOptin; statusCode has no default, so it is the only required constructor
 * argument.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.data.model

import java.io.Serializable

data class SendOptinDataResponse(
    var success: Boolean? = false,
    var message: String? = "",
    var statusCode: Int,
    var _errors: List<String> = emptyList()
)  : Serializable {
    override fun toString(): String {
        return "SendOptinDataResponse(success=$success, message=$message, statusCode=$statusCode, _errors=$_errors)"
    }
}
