/*
 * ApiException for a missing connection, with no status code or body. A null message stays null,
 * so only the no-argument and Request constructors supply DEFAULT_MESSAGE.
 */
package ela.cea.app.common.exceptions.api

import okhttp3.Request

class InternetNotAvailableException(
    message: String?,
    url: String? = null,
    cause: Throwable? = null,
) : ApiException(
    code = null,
    url = url,
    errorBody = null,
    message = message,
    cause = cause
) {
    constructor() : this(message = DEFAULT_MESSAGE, url = null)

    constructor(message: String? = null) : this(message = message, url = null)

    /**
     * Records the request's full URL as the endpoint and keeps the underlying failure as the
     * cause.
     */
    constructor(request: Request, cause: Throwable) : this(
        message = DEFAULT_MESSAGE,
        url = request.url.toString(),
        cause = cause
    )

    companion object {
        const val DEFAULT_MESSAGE = "Sem conexão com a internet."
    }
}
