/*
 * Serializable result holding a nullable success flag, false by default, and an optional
 * throwable.
 */
package com.cysario.appcea.refactoring.platform.network.data

import java.io.Serializable

data class Response(
    var success: Boolean? = false,
    var throwable: Throwable? = null,
): Serializable
