/*
 * Common shape of a stored access token: a nullable token string, Serializable.
 */
package br.com.pelnenia.core.session.data.model.local.token

import java.io.Serializable

interface AccessTokenLocalEntity : Serializable {
    val token: String?
}
