package com.cysario.appcea.data.authV2

import com.cysario.appcea.data.authV2.security.accessToken.domain.GetAccessTokenUseCase
import com.cysario.appcea.util.SessionManager
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * INFRA-2: the token the auth client's interceptor puts on every call: fetched with the app's client credentials
 * (the Basic header of the native values), kept in the session and handed out again while it is valid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccessTokenJobTest {

    @Test
    fun clientTokenIsFetchedAndKept() {
        val server = StandInServer.start()
        setClientCredentials()
        val useCase = KoinJavaComponent.get<GetAccessTokenUseCase>(GetAccessTokenUseCase::class.java)

        val header = useCase.accessToken

        assertTrue(header, header.startsWith("Bearer "))
        val token = String(Base64.getDecoder().decode(header.removePrefix("Bearer ")))
        assertTrue(token, token.contains(":client_credentials:"))
        assertEquals(header, SessionManager.getInstance(RuntimeEnvironment.getApplication()).accessTokenV2)
        assertEquals(header, useCase.accessToken)
        assertTrue(server.requests().contains("POST api-ecom.shop.example/digital-shop/oauth/v2/token"))
    }

    companion object {
        /** The app's client credentials as this machine sets them: cea-native-lib's a(), which the server checks too. */
        fun setClientCredentials() {
            System.setProperty(
                "cea-native-lib.a",
                "Basic " + Base64.getEncoder().encodeToString("standin-app:standin-secret".toByteArray())
            )
        }
    }
}
