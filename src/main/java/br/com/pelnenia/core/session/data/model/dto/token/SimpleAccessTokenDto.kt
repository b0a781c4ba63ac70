/*
 * Token holder keeping the interface's nullable token, so null is allowed.
 */
package br.com.pelnenia.core.session.data.model.dto.token

data class SimpleAccessTokenDto(
    override val token: String?
): AccessTokenDto
