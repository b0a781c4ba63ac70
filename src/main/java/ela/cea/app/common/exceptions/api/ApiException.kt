/*
 * Base for HTTP-layer errors: an IOException that carries the status code, the url and the raw
 * error body. Its appError takes the message, or "Erro desconhecido" when it is null, plus the
 * code as text, which is empty when the code is null.
 */
package ela.cea.app.common.exceptions.api

import br.com.pelnenia.appb2c.analytics.extension.createAppError
import ela.cea.app.common.exceptions.AppErrorException
import java.io.IOException

abstract class ApiException(
    val code: Int?,
    val url: String?,
    val errorBody: String?,
    message: String?,
    cause: Throwable?,
) : IOException(message, cause), AppErrorException {

    override val appError = (message ?: "Erro desconhecido").createAppError(
        code?.toString() ?: "",
        url
    )
}
