package br.com.pelnenia.appb2c.data.util

/**
 * This helper contains expected status codes from the server.
 */
object CeAStatusCode {
    /**
     * Not a standard HTTP status code; the server sends it when a session expires.
     */
    const val SESSION_EXPIRED = 440
}
