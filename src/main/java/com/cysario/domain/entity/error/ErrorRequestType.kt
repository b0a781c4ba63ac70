/*
 * Names HTTP status codes, success and redirect ones included, so request results can be
 * classified; byCode resolves an integer back to its constant.
 */
package com.cysario.domain.entity.error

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
        fun byCode(code: Int?): ErrorRequestType {
            // first throws when no constant matches, and a null code never matches, so byCode(418)
            // or byCode(null) falls through to INTERNAL_SERVER_ERROR.
            return try {
                ErrorRequestType.values().first { it.code == code }
            } catch (e: Exception) {
                INTERNAL_SERVER_ERROR
            }
        }
    }
}
