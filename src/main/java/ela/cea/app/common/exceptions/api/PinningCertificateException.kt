/*
 * ApiException for a certificate pinning failure, with no code, body or cause. Its message cannot
 * be null, and the no-argument and Request constructors supply DEFAULT_MESSAGE.
 */
package ela.cea.app.common.exceptions.api

import okhttp3.Request

private const val DEFAULT_MESSAGE = "Error SSL Pinning - Check the CertificatePinner key in your OkHttpClient instance"

class PinningCertificateException(
    message: String,
    url: String? = null,
) : ApiException(
    code = null,
    url = url,
    errorBody = null,
    message = message,
    cause = null
) {
    constructor() : this(message = DEFAULT_MESSAGE, url = null)

    /**
     * Also records the failing request's full URL as the endpoint.
     */
    constructor(request: Request) : this(message = DEFAULT_MESSAGE, url = request.url.toString())
}
