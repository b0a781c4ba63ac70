/*
 * Sets out how an access token is saved, read back, checked for validity and recognised as a user
 * token.
 */
package com.cysario.appcea.data.authV2.security.accessToken.local

import com.cysario.appcea.data.authV2.security.accessToken.AccessTokenResponse

interface AccessTokenLocalDataSourceV2 {
    fun save(authEntity: AccessTokenResponse)
    fun requestToken(): AccessTokenResponse
    fun isValid(authEntity: AccessTokenResponse): Boolean
    fun isUserToken(): Boolean
}
