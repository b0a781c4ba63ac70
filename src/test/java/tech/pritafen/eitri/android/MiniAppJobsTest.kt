package tech.pritafen.eitri.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import app.bridge2.JsBridge
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import tech.pritafen.eitri.android.customNavigation.EitriMachineStack
import tech.pritafen.eitri.android.publicModels.CertificatePinningConfig
import tech.pritafen.eitri.android.publicModels.CertificatePinningDomain
import tech.pritafen.eitri.android.publicModels.ConfigureInput
import tech.pritafen.eitri.android.publicModels.RunInput
import tech.pritafen.eitri.android.views.EitriAppLoaderActivity
import tech.pritafen.eitri.eitri_android.R

/**
 * The mini-app jobs as com.cysario.appcea.eitri.EitriService drives them (configure on IO, then the
 * navigation API; runs on Main after a stop), against the stand-in server's mini-app backend (the pom's eitri.* settings).
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppJobsTest {
    private lateinit var server: StandInServer
    private lateinit var host: Activity
    private val machine = EitriMachine()

    @Before
    fun configure() {
        server = StandInServer.start()
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        on(Dispatchers.IO) {
            machine.configure(
                ConfigureInput(
                    context = host.applicationContext, version = "1.0", environmentKey = "EITRI_APP_ACCESS_KEY",
                    certificatePinningConfig = CertificatePinningConfig(
                        arrayOf(CertificatePinningDomain("api-ecom.shop.example", arrayOf("sha256/" + "A".repeat(43) + "=")))
                    )
                )
            )
            machine.bridge.exposeNativeNavigationApi(EitriMachineStack(machine))
        }
    }

    @Test
    fun configureReadsTheEnvironmentOfTheAppKey() { // MINI-1
        val config = machine.state.superAppContext!!.environmentConfig!!
        assertEquals("prod", config.environment)
        assertEquals(listOf("cea-minha-conta", "cea-favoritos", "eitri-doctor"), config.apps!!.map { it.slug })
        assertEquals("https://localhost/eitri/apps/cea-favoritos/", config.apps!![1].url)
    }

    @Test
    fun runLinkOpensTheMiniAppPage() { // MINI-2: appcea://run/cea-favoritos?origin=home
        val webView = open(RunInput(context = host, slug = "cea-favoritos", initParams = JSONObject("{\"origin\":\"home\"}")))
        assertEquals("https://localhost/eitri/apps/cea-favoritos/?api_level=8", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun pageCallsReachTheBridgeAndAreAnswered() { // MINI-5, on a workspace (QR) run
        val webView = open(RunInput(context = host, workspaceId = "ws-7f3a"))
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://localhost/eitri/apps/cea-favoritos/?workspace=ws-7f3a&api_level=8&envKey="))
        post(webView, "getInitializationInfos", "{}")
        val js = await("answer") { shadowOf(webView).lastEvaluatedJavascript?.takeIf { "resolvePromise" in it } }
        assertTrue(js, js.contains("\"res\":{\"origin\":\"qrcode\",\"campaign\":\"summer\"}"))
    }

    @Test
    fun hostMethodGetsTheArgumentsOfThePage() { // MINI-6, as MigrationAssistant.startWishList exposes it
        var removed: List<String>? = null
        machine.bridge.exposeMethod("wishlist", "updateRemovedProducts") { params ->
            val ids = params.data.getJSONArray("productIds")
            removed = (0 until ids.length()).map { ids.getString(it) }
            null
        }
        val webView = open(RunInput(context = host, slug = "cea-favoritos"))
        post(webView, "dynamicMethod", "{\"namespace\":\"wishlist\",\"methodName\":\"updateRemovedProducts\",\"args\":{\"productIds\":[\"42\",\"abc\"]}}")
        assertEquals(listOf("42", "abc"), await("host method") { removed })
    }

    @Test
    fun backPressAsksThePageToGoBack() { // MINI-7
        val webView = open(RunInput(context = host, slug = "cea-minha-conta"))
        loader.onBackPressedDispatcher.onBackPressed()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("window.EITRI.navigation.back()"))
    }

    @Test
    fun stopClosesTheAppAndFreesTheMachine() { // MINI-8: EitriService.runEitriDeeplink stops first
        open(RunInput(context = host, slug = "cea-minha-conta"))
        on(Dispatchers.Main) { machine.stop() }
        assertTrue(loader.isFinishing)
        open(RunInput(context = host, slug = "cea-favoritos"))
    }

    @Test
    fun lifecycleEventsReachTheTelemetryEndpoint() { // MINI-9
        open(RunInput(context = host, slug = "cea-minha-conta"))
        // The server outlives each test: an earlier test's events may still arrive, so this app's is looked for.
        val event = await("run event") {
            server.miniAppEvents().lastOrNull {
                it["eventName"].asString == "run-eitri-app" && it.getAsJsonObject("eitriApp")["slug"].asString == "cea-minha-conta"
            }
        }
        assertEquals("EITRI_APP_ACCESS_KEY", event.getAsJsonObject("environment")["envKey"].asString)
        assertTrue(server.miniAppEvents().any { it["eventName"].asString == "configure" && it["origin"].asString == "eitri-machine" })
    }

    private lateinit var loader: EitriAppLoaderActivity

    /** Runs as EitriService does, then shows the loader screen the run starts and returns its WebView. */
    private fun open(input: RunInput): WebView {
        on(Dispatchers.Main) { machine.run(input) }
        val started: Intent = shadowOf(host).nextStartedActivity
        loader = Robolectric.buildActivity(EitriAppLoaderActivity::class.java, started)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }
            .setup().get()
        val webView: WebView = loader.findViewById(R.id.wv_eitri)
        // Robolectric's WebView runs no page: tell its client the page loaded, as the WebView would.
        shadowOf(webView).webViewClient.run {
            onPageStarted(webView, shadowOf(webView).lastLoadedUrl, null)
            onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        }
        return webView
    }

    private fun post(webView: WebView, method: String, args: String) {
        val bridge = shadowOf(webView).getJavascriptInterface("EitriAndroidBridge") as JsBridge
        bridge.postMessage("{\"methodName\":\"$method\",\"promiseId\":\"1\",\"args\":$args}")
    }

    private fun <T> on(dispatcher: CoroutineDispatcher, block: suspend () -> T): T {
        val job = CoroutineScope(dispatcher).async { block() }
        await("call") { job.takeIf { it.isCompleted } }
        return runBlocking { job.await() }
    }

    private fun <T : Any> await(what: String, get: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
