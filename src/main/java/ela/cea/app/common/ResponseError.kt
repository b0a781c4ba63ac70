/*
 * Gson-mapped, serializable error payload with an untyped "_errors" field and an optional message.
 */
package ela.cea.app.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseError(
    @SerializedName("_errors")
    var _errors: Any,
    @SerializedName("message")
    var message: String? = null
) : Serializable
