/*
 * Two-state flag telling whether a session is authenticated or not.
 */
package br.com.pelnenia.core.session.domain.model.enums

enum class AuthenticationStatusEnum {
    AUTHENTICATED,
    NOT_AUTHENTICATED,
}
