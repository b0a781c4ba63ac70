package com.cysario.appcea.data.authV2

import com.cysario.appcea.data.authV2.security.accessToken.domain.GetAccessTokenUseCase
import com.cysario.appcea.util.SessionManager
import ela.cea.app.common.base.BaseRepository
import ela.cea.app.common.exceptions.api.BadRequestException
import ela.cea.app.common.exceptions.api.UnauthorizedException
import java.util.Base64
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import retrofit2.HttpException
import retrofit2.Response
import standin.StandInServer

/**
 * The token the auth client's interceptor puts on every call: fetched with the app's client credentials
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

    /** A refusal whose body is empty or not JSON (a proxy's page) still maps to the exception its status stands for. */
    @Test
    fun refusalWithoutAJsonBodyMapsToItsException() {
        val repository = object : BaseRepository() {}
        val empty = HttpException(Response.error<Any>(401, "".toResponseBody(null)))
        assertTrue(repository.parseErrorResponse(empty, true) is UnauthorizedException)
        val page = HttpException(Response.error<Any>(400, "<html>Bad gateway</html>".toResponseBody(null)))
        assertTrue(repository.parseErrorResponse(page) is BadRequestException)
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
