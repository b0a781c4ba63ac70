/*
 * ApiException whose message goes through orDefault with DEFAULT_MESSAGE, the same text
 * ServerException uses. The one-argument constructor leaves code, url and error body null.
 */
package ela.cea.app.common.exceptions.api

import ela.cea.app.common.util.extension.orDefault

private const val DEFAULT_MESSAGE = "Ocorreu um problema no servidor"

class NotFoundException(
    message: String?,
    code: Int? = null,
    url: String? = null,
    errorBody: String? = null,
) : ApiException(
    code = code,
    url = url,
    errorBody = errorBody,
    message = message.orDefault(DEFAULT_MESSAGE),
    cause = null
) {
    constructor(message: String?) : this(message, null, null, null)
}
