/*
 * Wraps the session's access token, which defaults to null when none is given.
 */
package br.com.pelnenia.core.session.domain.model

import br.com.pelnenia.core.session.domain.model.token.AccessToken

data class SessionTokens(
    val accessToken: AccessToken? = null
)
