/*
 * Same shape as HttpIOException: it has no code or body, its message falls back to "Erro
 * desconhecido", and appError is rebuilt with only the url as endpoint.
 */
package ela.cea.app.common.exceptions.api

import br.com.pelnenia.appb2c.analytics.extension.createAppError

class UnknownHttpException(
    message: String?,
    url: String? = null,
    cause: Throwable? = null,
) : ApiException(null, url, null, message ?: "Erro desconhecido", cause) {

    override val appError = (message ?: "Erro desconhecido").createAppError(
        endpoint = url
    )
}
