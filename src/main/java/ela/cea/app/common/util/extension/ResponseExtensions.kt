/*
 * Named checks for HTTP status codes, plus a helper that masks listed keys in a JSON body before
 * turning it into text.
 */
package ela.cea.app.common.util.extension

import ela.cea.app.common.util.UnauthorizedParams
import org.json.JSONObject

fun Int.isPartialitySuccess(): Boolean {
    return this == 206
}

fun Int.isSuccessCode(): Boolean {
    return this == 200
}

fun Int.isCreateOrSuccessCode(): Boolean {
    return this == 201 || this == 200
}

fun Int.isNotContentSuccessCode(): Boolean {
    return this == 204
}

fun Int.isErrorForbidden(): Boolean {
    return this == 403
}

fun Int.isForbiddenError(): Boolean {
    return this == 403
}

/**
 * Overwrites the receiver itself, replacing each listed key that has a non-empty value. A null
 * receiver yields "null", and any exception returns a message string instead of the body.
 */
fun JSONObject?.getBodyToCrashlyticsWithoutUnauthorizedParams(): String =
    try {
        this?.keys()?.forEach { key ->
            if (UnauthorizedParams().params.contains(key) && !this.getString(key).isNullOrEmpty()) {
                this.put(key, "???")
            }
        }
        this.toString()
    } catch (e: Exception) {
        "erro ao eliminar unathorized param: $e"
    }
