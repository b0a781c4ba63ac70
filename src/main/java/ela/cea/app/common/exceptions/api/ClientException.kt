/*
 * ApiException that passes message through as given and has no cause. The one-argument constructor
 * leaves code, url and error body null.
 */
package ela.cea.app.common.exceptions.api

class ClientException(
    message: String?,
    code: Int? = null,
    url: String? = null,
    errorBody: String? = null,
) : ApiException(
    code = code,
    url = url,
    errorBody = errorBody,
    message = message,
    cause = null
) {
    constructor(message: String?) : this(message, null, null, null)
}
