/*
 * Contract for a nullable token string plus a validity check.
 */
package br.com.pelnenia.core.session.domain.model.token

interface AccessToken {
    val token: String?

    fun isValid(): Boolean
}
