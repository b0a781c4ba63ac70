/*
 * Common contract for token holders; token is nullable here, so implementations may narrow it.
 */
package br.com.pelnenia.core.session.data.model.dto.token

interface AccessTokenDto {
    val token: String?
}
