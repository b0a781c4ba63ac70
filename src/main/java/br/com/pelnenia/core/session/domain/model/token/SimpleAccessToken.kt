/*
 * Token implementation that accepts a null token string.
 */
package br.com.pelnenia.core.session.domain.model.token

internal data class SimpleAccessToken(
    override val token: String?,
) : AccessToken {
    override fun isValid(): Boolean {
        return true
    }
}
