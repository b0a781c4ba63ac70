/*
 * Obtains access tokens from the server, either for the app itself or for a user's credentials.
 * The user variant can suspend or block.
 */
package com.cysario.appcea.data.authV2.security.accessToken.repository

import com.cysario.appcea.data.authV2.security.accessToken.AccessTokenResponse

interface AccessTokenRepository {
    fun getApplicationAccessToken(): AccessTokenResponse?
    suspend fun getUserAccessToken(email: String, password: String): AccessTokenResponse?
    fun getUserAccessTokenSync(email: String, password: String): AccessTokenResponse?
}
