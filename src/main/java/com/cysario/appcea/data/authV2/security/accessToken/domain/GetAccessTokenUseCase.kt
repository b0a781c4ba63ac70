/*
 * Contract for the authorization header, background-login settings, user sign-in and per-path
 * token refresh.
 */
package com.cysario.appcea.data.authV2.security.accessToken.domain

import br.com.pelnenia.core.remoteConfig.model.BackgroundLogin

interface GetAccessTokenUseCase {

    val accessToken: String
    val backgroundLoginSettings: BackgroundLogin.BackgroundLoginSettings?

    suspend fun getUserAccessToken(email: String, password: String): Any

    fun refreshUserIdToken(requestPath: String)
}
