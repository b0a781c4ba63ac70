/*
 * Calls ShouldReturnSessionExpiredUseCaseImpl directly with a hand-built local token source and a
 * list of endpoint paths, then invokes it as a function on a path and checks the Boolean it
 * returns.
 */
package com.cysario.appcea.data.authV2

import com.cysario.appcea.data.authV2.security.accessToken.AccessTokenResponse
import com.cysario.appcea.data.authV2.security.accessToken.domain.ShouldReturnSessionExpiredUseCaseImpl
import com.cysario.appcea.data.authV2.security.accessToken.local.AccessTokenLocalDataSourceV2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The local 440 rule behind OkHttpClientNetworkInterceptorV2: only listed endpoints, and only
 * without a valid user token.
 */
class ShouldReturnSessionExpiredUseCaseTest {

    /**
     * Only isUserToken and isValid change from case to case; save ignores its argument and
     * requestToken always returns the same fixed response.
     */
    private class Stored(val userToken: Boolean, val valid: Boolean) : AccessTokenLocalDataSourceV2 {
        override fun save(authEntity: AccessTokenResponse) = Unit
        override fun requestToken() = AccessTokenResponse("t", "Bearer", 3600)
        override fun isValid(authEntity: AccessTokenResponse) = valid
        override fun isUserToken() = userToken
    }

    @Test
    fun onlyListedEndpointsWithoutValidUserTokenExpire() {
        val listed = "/digital-shop/v1/orders"
        // The cases: an empty list never expires, and a valid user token does not either. A
        // non-user token or an invalid one does expire. A longer path under the listed one does
        // not match.
        assertFalse(ShouldReturnSessionExpiredUseCaseImpl(Stored(false, false), emptyList())(listed))
        assertFalse(ShouldReturnSessionExpiredUseCaseImpl(Stored(true, true), listOf(listed))(listed))
        assertTrue(ShouldReturnSessionExpiredUseCaseImpl(Stored(false, true), listOf(listed))(listed))
        assertTrue(ShouldReturnSessionExpiredUseCaseImpl(Stored(true, false), listOf(listed))(listed))
        assertFalse(ShouldReturnSessionExpiredUseCaseImpl(Stored(false, false), listOf(listed))("$listed/1"))
    }
}
