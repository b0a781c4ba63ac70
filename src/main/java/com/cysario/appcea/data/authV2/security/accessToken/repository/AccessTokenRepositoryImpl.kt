/*
 * Requests OAuth tokens from AccessTokenService. Each call first resolves a Basic Authorization
 * value through GetBasicAuthenticationByEnvironment, then posts to the token endpoint with a grant
 * type. Every exception, including HTTP failures, is passed to BaseRepository.parseErrorResponse
 * with true, and its result is thrown. The Sync methods call Retrofit's execute, which blocks the
 * calling thread until the response arrives.
 */
package com.cysario.appcea.data.authV2.security.accessToken.repository

import com.cysario.appcea.data.authV2.security.accessToken.AccessTokenResponse
import com.cysario.appcea.data.authV2.security.accessToken.domain.GetBasicAuthenticationByEnvironment
import com.cysario.appcea.data.authV2.security.accessToken.service.AccessTokenService
import ela.cea.app.common.base.BaseRepository
import retrofit2.HttpException

class AccessTokenRepositoryImpl(
    private val api: AccessTokenService,
    private val getBasicAuthenticationByEnvironment: GetBasicAuthenticationByEnvironment
) : AccessTokenRepository, BaseRepository() {

    override fun getApplicationAccessToken(): AccessTokenResponse? {
        try {
            // The credential is resolved again on every call rather than cached.
            val basicAuthorization = getBasicAuthenticationByEnvironment()
            val result = api.getTokenSync(
                granType = GRANT_TYPE_APP_AUTH, basicAuthorization = basicAuthorization,
            ).execute()

            if (result.isSuccessful) {
                // A successful response with an empty body returns null.
                return result.body()
            }
            // Thrown inside the try so that it also goes through parseErrorResponse.
            throw HttpException(result)
        } catch (e: Exception) {
            throw parseErrorResponse(e, true)
        }
    }

    override suspend fun getUserAccessToken(email: String, password: String): AccessTokenResponse? {
        try {
            val basicAuthorization = getBasicAuthenticationByEnvironment()
            // Retrofit's suspend form returns the body directly and throws HttpException itself on
            // a non-2xx status.
            return api.getToken(
                granType = GRANT_TYPE_USER_AUTH,
                email = email, password = password, origin = OS_ORIGIN,
                basicAuthorization = basicAuthorization
            )
        } catch (e: Exception) {
            throw parseErrorResponse(e, true)
        }
    }

    override fun getUserAccessTokenSync(email: String, password: String): AccessTokenResponse? {
        try {
            val basicAuthorization = getBasicAuthenticationByEnvironment()
            // Sends the user's email as the username field, along with the password and origin.
            val result = api.getTokenSync(
                granType = GRANT_TYPE_USER_AUTH, email = email,
                password = password, origin = OS_ORIGIN,
                basicAuthorization = basicAuthorization
            ).execute()

            if (result.isSuccessful) {
                return result.body()
            }
            throw HttpException(result)
        } catch (e: Exception) {
            throw parseErrorResponse(e, true)
        }
    }

    companion object {
        /**
         * Standard OAuth 2.0 grant types: client_credentials for the app token and password for
         * user tokens.
         */
        private const val GRANT_TYPE_APP_AUTH = "client_credentials"
        private const val GRANT_TYPE_USER_AUTH = "password"
        private const val OS_ORIGIN = "Android"
    }
}
