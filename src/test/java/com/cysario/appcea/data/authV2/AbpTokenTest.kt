package com.cysario.appcea.data.authV2

import com.cysario.appcea.ui.activity.Cart.CartJobsTest
import com.cysario.appcea.util.remoteConfig.RemoteConfigSyncTest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.cysario.appcea.data.authV2.di.getAuthV2
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** With remote config abpToken on, the app's authenticated client sends the anti-bot SDK's token to the commerce API only. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class AbpTokenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun served() {
            RemoteConfigSyncTest.servedAtStart("abpToken" to """{"enable":true}""")
            System.setProperty("com.distil.protection.token", "abp-7f2c") // the token the SDK hands out here
        }

        @AfterClass @JvmStatic
        fun noneServed() {
            RemoteConfigSyncTest.noneServed()
            System.clearProperty("com.distil.protection.token")
        }
    }

    @Test
    fun commerceCallsCarryTheAntiBotToken() {
        AccessTokenJobTest.setClientCredentials()
        // The client reads the toggle once, when it is built, which may be before the start's fetch completes: as on
        // the next start (activated values are kept), the auth module builds it with the fetched toggle active.
        CartJobsTest.waitUntil { FirebaseRemoteConfig.getInstance().getString("abpToken").isNotEmpty() }
        loadKoinModules(getAuthV2())
        val sent = HashMap<String, String?>() // path → X-D-Token as it left the app
        val client = GlobalContext.get().get<OkHttpClient>(named("authOkHttpClient")).newBuilder()
            .addNetworkInterceptor { chain -> sent[chain.request().url.encodedPath] = chain.request().header("X-D-Token"); chain.proceed(chain.request()) }
            .build()

        for (url in listOf(
            "https://api-ecom.shop.example/digital-shop/bff/profile/b2c-profile/api/v1/_profile/_exists?email=cliente@store.example",
            "https://store.example/search/autocompletes?term=blusa",
        )) {
            client.newCall(Request.Builder().url(url).build()).execute().close()
        }

        assertEquals("abp-7f2c", sent["/digital-shop/bff/profile/b2c-profile/api/v1/_profile/_exists"])
        assertEquals(null, sent["/search/autocompletes"])
        assertEquals(true, sent.containsKey("/search/autocompletes"))
    }
}
