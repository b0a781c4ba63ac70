/*
 * Serializable error payload with a required untyped errors value and an optional message.
 */
package com.cysario.appcea.refactoring.platform.network.data

import java.io.Serializable

data class ResponseError(
    var _errors: Any,
    var message: String? = null
) : Serializable
