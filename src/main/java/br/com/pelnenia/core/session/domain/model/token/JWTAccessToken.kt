/*
 * Token implementation whose token string, unlike SimpleAccessToken's, cannot be null.
 */
package br.com.pelnenia.core.session.domain.model.token

internal data class JWTAccessToken(
    override val token: String,
) : AccessToken {
    override fun isValid(): Boolean {
        return true
    }
}
