/*
 * ApiException with no status code or body. Its message falls back to "Erro desconhecido", and
 * appError is rebuilt from that message with only the url as endpoint.
 */
package ela.cea.app.common.exceptions.api

import br.com.pelnenia.appb2c.analytics.extension.createAppError

class HttpIOException(
    message: String?,
    url: String? = null,
    cause: Throwable? = null
) : ApiException(null, url, null, message ?: "Erro desconhecido", cause) {

    override val appError = (message ?: "Erro desconhecido").createAppError(
        endpoint = url
    )
}
