/*
 * Status values for a request, including a separate session-expired case.
 */
package br.com.pelnenia.appb2c.data.repository.internal

enum class RequestStatus {
    LOADING,
    ERROR,
    SUCCESS,
    EMPTY,
    SESSION_EXPIRED
}
