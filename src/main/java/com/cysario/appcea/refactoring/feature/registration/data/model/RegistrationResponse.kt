/*
 * Mutable, Serializable registration result; statusCode has no default, so callers must supply it.
 */
package com.cysario.appcea.refactoring.feature.registration.data.model

import java.io.Serializable

data class RegistrationResponse (
    var success: Boolean? = false,
    var message: String? = "",
    var statusCode: Int,
    var _errors: List<String> = listOf()
): Serializable
