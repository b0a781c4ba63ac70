/*
 * Signs a request for a method marked @AuthHeaders and checks the headers that come back. The test
 * first sets the cea-pay-native-lib system properties, then calls CeaPayNativeLib.init, then
 * builds a Koin application from securityModule. It then asks that application's ApiHeaders for
 * the headers of a request tagged with an Invocation of LoginApi.login. It recomputes x-a-str from
 * x-iv-key with its own sha256 and checks that no Authorization header is present.
 */
package br.com.pelnenia.blackjack.ceapay.security

import org.robolectric.RuntimeEnvironment
import br.com.pelnenia.blackjack.ceapay.app.data.model.EnvironmentFlavor
import br.com.pelnenia.blackjack.ceapay.security.data.annotations.AuthHeaders
import br.com.pelnenia.blackjack.ceapay.security.di.securityModule
import br.com.pelnenia.blackjack.ceapay.security.providers.ApiHeaders
import java.math.BigInteger
import java.security.MessageDigest
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Invocation
import retrofit2.http.POST

/**
 * The payment API client signs a login request (@AuthHeaders) with a 10-digit x-iv-key and
 * x-a-str = sha256(sha256(cc()) + the key's digits at dd()), and sends it without a bearer token.
 */
@RunWith(RobolectricTestRunner::class)
class SignedHeadersTest {
    interface LoginApi {
        @AuthHeaders
        @POST("VBJRFS1.0/auth/token")
        fun login(): Call<Unit>
    }

    /**
     * BigInteger(1, …) reads the digest as positive. BigInteger drops leading zero bytes, so %064x
     * pads the hex back to 64 characters.
     */
    private fun sha256(s: String) =
        String.format("%064x", BigInteger(1, MessageDigest.getInstance("SHA-256").digest(s.toByteArray())))

    @Test
    fun loginRequestIsSignedWithoutBearer() {
        // The machine's values for the native stand-in (host, pins, pass and salt positions).
        mapOf(
            "y" to "https://pay.example/", "aa" to "pay.example",
            "ee" to "sha256/" + "A".repeat(43) + "=", "ff" to "sha256/" + "B".repeat(43) + "=",
            "cc" to "pass-iv", "dd" to "1,3,5,7"
        ).forEach { (f, v) -> System.setProperty("cea-pay-native-lib.$f", v) }
        CeaPayNativeLib.init(EnvironmentFlavor.PRD)
        // koinApplication builds an instance that is not registered globally, so it does not clash
        // with any other Koin graph.
        val koin = koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            modules(securityModule)
        }.koin
        val request = Request.Builder()
            .url("https://pay.example/VBJRFS1.0/auth/token")
            .tag(Invocation::class.java, Invocation.of(LoginApi::class.java.getMethod("login"), emptyList<Any>()))
            .build()

        // The !! fails the test if getHeaders returns null for a signed request.
        val headers = koin.get<ApiHeaders>().getHeaders(request)!!

        val key = headers["x-iv-key"]!!
        assertTrue(key, key.matches(Regex("\\d{10}")))
        // The salt uses the digits at indexes 1, 3, 5 and 7, the positions set in dd. For example,
        // the key 0123456789 gives "1357".
        val salt = "${key[1]}${key[3]}${key[5]}${key[7]}"
        assertEquals(sha256(sha256("pass-iv") + salt), headers["x-a-str"])
        assertNull(headers["Authorization"])
    }
}
