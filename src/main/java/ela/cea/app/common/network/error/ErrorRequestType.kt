/*
 * Maps HTTP status codes to named enum entries and offers predicates that test which entry a
 * response carried. byCode always returns a non-null entry, falling back to INTERNAL_SERVER_ERROR.
 * Every predicate accepts null and returns false for it.
 */
package ela.cea.app.common.network.error

enum class ErrorRequestType(val code: Int) {
    OK(200),
    CREATED(201),
    ACCEPTED(202),
    NOT_MODIFIED(304),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    TOKEN_EXPIRED(409),
    UNPROCESSABLE(422),
    INTERNAL_SERVER_ERROR(500),
    BAD_GATEWAY(502),
    SERVICE_UNAVAILABLE(503),
    GATEWAY_TIMEOUT(504),
    HTTP_VERSION_NOT_SUPPORTED(505);

    companion object {
        fun byCode(code: Int?): ErrorRequestType = try {
            // first throws when no entry matches, and the catch turns that into
            // INTERNAL_SERVER_ERROR, so byCode(418) and byCode(null) both give it.
            values().first { it.code == code }
        } catch (e: Exception) {
            INTERNAL_SERVER_ERROR
        }

        fun isBadRequest(errorRequestType: ErrorRequestType?) = errorRequestType == BAD_REQUEST
        fun isTokenExpired(errorRequestType: ErrorRequestType?) = errorRequestType == TOKEN_EXPIRED
        fun isUnauthorized(errorRequestType: ErrorRequestType?) = errorRequestType == UNAUTHORIZED
        fun isForbidden(errorRequestType: ErrorRequestType?) = errorRequestType == FORBIDDEN
        fun isInternalServerError(errorRequestType: ErrorRequestType?) = errorRequestType == INTERNAL_SERVER_ERROR
        /**
         * Compares numeric codes rather than entries; a null argument yields null, which is not
         * 404.
         */
        fun isNotFound(errorRequestType: ErrorRequestType?) = errorRequestType?.code == NOT_FOUND.code
        fun isUnprocessable(errorRequestType: ErrorRequestType?) = errorRequestType == UNPROCESSABLE
    }
}
