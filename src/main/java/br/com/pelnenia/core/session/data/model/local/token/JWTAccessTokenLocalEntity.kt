/*
 * Stored JWT token; unlike the interface, its token is never null.
 */
package br.com.pelnenia.core.session.data.model.local.token

class JWTAccessTokenLocalEntity(
    override val token: String,
) : AccessTokenLocalEntity
