/*
 * Token holder whose override narrows token to a non-null String.
 */
package br.com.pelnenia.core.session.data.model.dto.token

data class JWTAccessTokenDto(
    override val token: String
): AccessTokenDto
