/*
 * Keeps one access token in SessionManager and rebuilds it on demand. save writes three values: a
 * header string, the lifetime in seconds and the time of saving. requestToken splits the header
 * back into type and token. isValid measures elapsed time from that saved timestamp. isUserToken
 * reads the stored token and decodes it.
 */
package com.cysario.appcea.data.authV2.security.accessToken.local

import com.cysario.appcea.data.authV2.security.accessToken.AccessTokenResponse
import com.cysario.appcea.data.authV2.security.accessToken.generateTokenHeader
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.Validator
import java.util.Calendar
import okio.ByteString.Companion.decodeBase64

class SensediaAccessTokenLocalDataSourceV2Impl(
    private val sessionManager: SessionManager
) : AccessTokenLocalDataSourceV2 {

    // A user token carries a GUID as the third ":"-separated part of its Base64-decoded value
    private fun hasUserToken(accessToken: String): Boolean {
        with(accessToken) {
            // Okio returns null for input that is not valid Base64, so such tokens become an empty
            // string here.
            val token = decodeBase64()?.utf8().orEmpty()
            // getOrNull yields null when the decoded text has fewer than three parts, for example
            // "a:b".
            val userToken = token.split(TOKEN_DELIMITER).getOrNull(USER_TOKEN_INDEX)
            return Validator.isValidGuid(userToken)
        }
    }

    override fun isUserToken(): Boolean {
        // This reads whatever is stored, without checking isValid first.
        val authEntity = requestToken()
        return hasUserToken(authEntity.accessToken)
    }

    override fun isValid(authEntity: AccessTokenResponse): Boolean {
        val currentTime = Calendar.getInstance().timeInMillis
        // Example: expiresIn 3600 becomes 3,600,000 ms, so a token saved at time T passes only
        // before T+3,600,000. It must also be non-empty and valid Base64.
        return (authEntity.accessToken.length > 0 &&
                currentTime - sessionManager.tokenSavedInV2 < authEntity.expiresIn.toMillis()
                && Validator.isValidBase64(authEntity.accessToken))
    }

    override fun requestToken(): AccessTokenResponse {
        // A stored "Bearer abc" gives type "Bearer" at index 0 and token "abc" at index 1. Missing
        // parts become empty strings.
        val arrToken = sessionManager.accessTokenV2.split(" ")
        return AccessTokenResponse(
            accessToken = arrToken.getOrNull(TOKEN_POSITION).orEmpty(),
            tokenType = arrToken.getOrNull(TYPE_POSITION).orEmpty(),
            expiresIn = sessionManager.tokenExpirationV2
        )
    }

    override fun save(authEntity: AccessTokenResponse) {
        with(sessionManager) {
            // The timestamp is written here because isValid counts the token's age from it.
            accessTokenV2 = authEntity.generateTokenHeader()
            tokenExpirationV2 = authEntity.expiresIn
            tokenSavedInV2 = Calendar.getInstance().timeInMillis
        }
    }

    /**
     * Converts seconds to milliseconds in Int arithmetic.
     */
    private fun Int.toMillis(): Int {
        return (this * 1000)
    }

    companion object {
        /**
         * These indexes must match the space-separated layout that requestToken splits.
         */
        const val TOKEN_POSITION = 1
        const val TYPE_POSITION = 0
        const val USER_TOKEN_INDEX = 2
        const val TOKEN_DELIMITER = ":"
    }
}
