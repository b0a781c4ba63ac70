/*
 * Fallback exception whose message, and the message of its AppError, fall back to MESSAGE when
 * none is given. The optional url is reported as the AppError endpoint.
 */
package ela.cea.app.common.exceptions

class UnknownErrorException(
    message: String?,
    url: String? = null,
    cause: Throwable? = null,
) : Exception(message ?: MESSAGE, cause),
    AppErrorException {

    companion object {
        const val MESSAGE = "Erro desconhecido"
    }

    /**
     * Built once at construction by the Throwable extension, so this AppError refers to this
     * exception itself and has an empty status code.
     */
    override val appError = createAppError(
        message ?: MESSAGE,
        endpoint = url
    )
}
