/*
 * Stored simple token; it keeps the interface's nullable token, so null passes through.
 */
package br.com.pelnenia.core.session.data.model.local.token

class SimpleAccessTokenLocalEntity(
    override val token: String?,
) : AccessTokenLocalEntity
