/*
 * Before each test, setup waits until the app's configure has registered the openProduct bridge
 * method. Tests then open a mini-app through EitriService, build the EitriAppLoaderActivity that
 * the run starts, and talk to its WebView. open() reports page start and finish to the WebView's
 * client. post() sends a message through the EitriAndroidBridge interface, using the method name
 * as the promise id. await() polls the main looper until the answer appears in the last evaluated
 * JavaScript or among the server's recorded mini-app events. The machine and the server persist
 * across tests, so assertions look for values unique to their own test.
 */
package tech.pritafen.eitri.android

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.bridge2.JsBridge
import com.cysario.appcea.eitri.EitriService
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.google.gson.JsonParser
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import tech.pritafen.eitri.android.customNavigation.EitriBottomTabView
import tech.pritafen.eitri.android.customNavigation.EitriCustomAbstractTabUI
import tech.pritafen.eitri.android.customNavigation.EitriTabViewDelegate
import tech.pritafen.eitri.android.publicModels.RunInput
import tech.pritafen.eitri.android.publicModels.TabViewInput
import tech.pritafen.eitri.android.publicModels.TabViewItem
import tech.pritafen.eitri.android.publicModels.TabViewLayout
import tech.pritafen.eitri.android.views.EitriAppLoaderActivity
import tech.pritafen.eitri.android.views.EitriBottomTabViewActivity
import tech.pritafen.eitri.eitri_android.R

/**
 * The mini-app jobs on the app's own machine: EitriService (Koin) configures it as the app starts (CeAApplication.onCreate,
 * on IO, then exposes the navigation API and the app's bridge methods); links and QR codes run it through EitriService,
 * against the stand-in server's mini-app backend (the pom's eitri.* settings).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class MiniAppJobsTest {
    private lateinit var server: StandInServer
    /**
     * A plain resumed activity; the screens a run starts are read from it through
     * shadowOf(host).nextStartedActivity.
     */
    private lateinit var host: Activity
    private val service = GlobalContext.get().get<EitriService>()
    /**
     * The service's main machine; its router and context are shared by all tests in this class.
     */
    private val machine = service.mainEitriMachine

    @Before
    fun configured() {
        server = StandInServer.start()
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The router key is the namespace and method name joined by an underscore;
        // hostMethodOfTheAppOpensTheProduct calls this method.
        await("the app's configure") { machine.state.methodRouter.methods["internalNavigation_openProduct"] }
    }

    @Test
    fun configureReadsTheEnvironmentOfTheAppKey() {
        val config = machine.state.superAppContext!!.environmentConfig!!
        assertEquals("prod", config.environment)
        assertEquals(listOf("cea-minha-conta", "cea-favoritos", "eitri-doctor"), config.apps!!.map { it.slug })
        // Index 1 is cea-favoritos, the second slug in the list checked above.
        assertEquals("https://localhost/eitri/apps/cea-favoritos/", config.apps!![1].url)
    }

    @Test
    fun runLinkOpensTheMiniAppPage() { // appcea://run/cea-favoritos?origin=home
        val webView = open { service.runEitriDeeplink(host, "appcea://run/cea-favoritos?origin=home") }
        assertEquals("https://localhost/eitri/apps/cea-favoritos/?api_level=8", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun pageCallsReachTheBridgeAndAreAnswered() { // on a workspace (QR) run
        val webView = open { service.openEitriQrCode(host, "https://api.eitri.tech/ws-7f3a") }
        // Only the prefix is compared, because the envKey value follows it in the URL.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://localhost/eitri/apps/cea-favoritos/?workspace=ws-7f3a&api_level=8&envKey="))
        post(webView, "getInitializationInfos", "{}")
        // The takeIf keeps polling past any other script until the promise's answer has been
        // evaluated.
        val js = await("answer") { shadowOf(webView).lastEvaluatedJavascript?.takeIf { "resolvePromise" in it } }
        assertTrue(js, js.contains("\"res\":{\"origin\":\"qrcode\",\"campaign\":\"summer\"}"))
        for (method in listOf("storageSetItem", "storageRemoveItem")) { // no value, never the store's other keys
            post(webView, method, "{\"key\":\"cupom\",\"value\":\"10OFF\"}")
            // post uses the method name as the promise id, so this waits for the answer to this
            // particular call, not the previous one.
            val answer = await(method) { shadowOf(webView).lastEvaluatedJavascript?.takeIf { "\"promiseId\":\"$method\"" in it } }
            assertTrue(answer, answer.contains("\"res\":{}"))
        }
    }

    @Test
    fun pageRequestWithATextBodySendsTheBody() { // the page's http call, with a body that isn't JSON
        val webView = open { service.runEitriDeeplink(host, "appcea://run/cea-favoritos") }
        val name = "page-view-" + System.nanoTime()
        // The Kotlin escapes yield \" inside the message, so data is a JSON string whose content
        // is JSON text. For example, a name of page-view-1 gives a body of
        // {"eventName":"page-view-1"}.
        val data = "{\\\"eventName\\\":\\\"$name\\\"}"
        post(webView, "httpPost", "{\"url\":\"https://localhost/eitri/analytics\",\"data\":\"$data\",\"config\":{\"headers\":{\"Content-Type\":\"text/plain\"}}}")
        // The nanoTime suffix makes the name unique, so only this call's event can match among the
        // server's recorded events.
        await("the page's event") { server.miniAppEvents().firstOrNull { it["eventName"].asString == name } }
    }

    @Test
    fun themeColourWithoutHashColoursThePage() { // the environment's theme, a colour written without '#'
        // open() is not used here, because the loader's input extra has to be edited before the
        // loader is built.
        service.runEitriDeeplink(host, "appcea://run/cea-favoritos")
        val started: Intent = await("loader") { shadowOf(host).nextStartedActivity }
        val input = JsonParser.parseString(started.getStringExtra("paramJsonEitriAppLoaderInput")).asJsonObject
        // Both the light and dark themes get the same colour, so the expected colour does not
        // depend on which one the loader picks.
        input.add("theme", JsonParser.parseString("{\"light\":{\"backgroundColor\":\"1F1F1F\"},\"dark\":{\"backgroundColor\":\"1F1F1F\"}}"))
        started.putExtra("paramJsonEitriAppLoaderInput", input.toString())
        loader = Robolectric.buildActivity(EitriAppLoaderActivity::class.java, started)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }
            .setup().get()
        // 0x1F in each channel, the value the loader parsed from "1F1F1F".
        assertEquals(Color.rgb(0x1F, 0x1F, 0x1F), shadowOf(loader.findViewById<WebView>(R.id.wv_eitri)).backgroundColor)
    }

    @Test
    fun openEitriAppOpensTheAppOfTheSlug() { // the slug a link opens, from a mini-app
        val webView = open { service.runEitriDeeplink(host, "appcea://run/cea-favoritos") }
        post(webView, "openEitriApp", "{\"slug\":\"cea-minha-conta\"}")
        val js = await("answer") { shadowOf(webView).lastEvaluatedJavascript?.takeIf { "\"promiseId\":\"openEitriApp\"" in it } }
        assertTrue(js, "resolvePromise" in js)
        // The same WebView now holds cea-minha-conta's URL.
        assertEquals("https://localhost/eitri/apps/cea-minha-conta/?api_level=8", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun hostMethodOfTheAppOpensTheProduct() { // internalNavigation.openProduct, exposed by EitriBridgeHelper
        val webView = open { service.runEitriDeeplink(host, "appcea://run/cea-favoritos") }
        // Namespace and method name select the router entry internalNavigation_openProduct that
        // @Before waits for; args carry the product id.
        post(webView, "dynamicMethod", "{\"namespace\":\"internalNavigation\",\"methodName\":\"openProduct\",\"args\":{\"id\":\"1001\"}}")
        val pdp = await("product screen") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(PdpActivity::class.java.name, pdp.component!!.className)
        // Any extra holding "1001" passes, so the test does not depend on the extra's key.
        assertTrue(pdp.extras.toString(), pdp.extras!!.keySet().any { pdp.extras!!.get(it) == "1001" })
    }

    @Test
    fun backPressAsksThePageToGoBack() {
        val webView = open { service.runEitriDeeplink(host, "appcea://run/cea-minha-conta") }
        // The back press goes through the loader's dispatcher, which asks the page to go back by
        // evaluating script.
        loader.onBackPressedDispatcher.onBackPressed()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("window.EITRI.navigation.back()"))
    }

    @Test
    fun nextLinkStopsTheRunningApp() { // EitriService.runEitriDeeplink stops first
        open { service.runEitriDeeplink(host, "appcea://run/cea-minha-conta") }
        // open() reassigns loader, so the first loader is kept here before the second run.
        val first = loader
        open { service.runEitriDeeplink(host, "appcea://run/cea-favoritos") }
        assertTrue(first.isFinishing)
    }

    @Test
    fun lifecycleEventsReachTheTelemetryEndpoint() {
        open { service.runEitriDeeplink(host, "appcea://run/cea-minha-conta") }
        // The server outlives each test: an earlier test's events may still arrive, so this app's is looked for.
        val event = await("run event") {
            server.miniAppEvents().lastOrNull {
                it["eventName"].asString == "run-eitri-app" && it.getAsJsonObject("eitriApp")["slug"].asString == "cea-minha-conta"
            }
        }
        assertEquals("EITRI_APP_ACCESS_KEY", event.getAsJsonObject("environment")["envKey"].asString)
        // The machine's own configure event must also be among the server's recorded events.
        assertTrue(server.miniAppEvents().any { it["eventName"].asString == "configure" && it["origin"].asString == "eitri-machine" })
    }

    @Test
    fun failedTabRunsItsAppAgainOnRetry() = retryOnTheTabsError(recreate = false)

    @Test
    fun failedTabRetriesInTheRecreatedTabView() = retryOnTheTabsError(recreate = true)

    /** A tab whose app failed shows its error, and "Tentar novamente" runs it, also in the tab view recreated (rotation) on the error. */
    private fun retryOnTheTabsError(recreate: Boolean) {
        // The mini-app backend knows no environment at first (its list beside the catalog is empty), so the tab's app fails.
        val down = Files.createTempDirectory("miniapps")
        Files.writeString(down.resolve("miniapps.json"), "{\"environments\": {}, \"workspaces\": {}}")
        // The previous value, possibly null, which restore puts back.
        val data = System.getProperty("standin.data")
        System.setProperty("standin.data", down.resolve("catalog.json").toString())
        try {
            // run suspends, hence runBlocking. The layout uses Menu, and the only tab runs
            // cea-favoritos.
            runBlocking { EitriBottomTabView(machine).run(TabViewInput(TabViewLayout(Menu()), arrayOf(TabViewItem(RunInput(host, slug = "cea-favoritos"))))) }
            val screen = Robolectric.buildActivity(EitriBottomTabViewActivity::class.java, await("tab view") { shadowOf(host).nextStartedActivity })
                .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup()
            if (recreate) {
                // The recreate only happens once the error button is showing, so the new activity
                // must rebuild the tab in its failed state.
                await("the tab's error") { screen.get().findViewById<ViewPager>(R.id.viewPager).findViewById<View>(R.id.button_view) }
                screen.recreate()
            }
            // After recreate, screen.get() returns the new activity, so the pager and button come
            // from it.
            val tabs = screen.get()
            val pager: ViewPager = tabs.findViewById(R.id.viewPager)
            val retry = await("the tab's error") { pager.findViewById<View>(R.id.button_view) }
            assertEquals(tabs.getString(R.string.eitri_tabview_error_refresh_bt), (retry as TextView).text.toString())
            // The data is restored before the click, so the retry reaches a backend that knows the
            // environment.
            restore(data) // the backend is back
            retry.performClick()
            // Waits for a WebView with a loaded URL, not just one that exists.
            val webView = await("the tab's app") { pager.findViewById<WebView>(R.id.wv_eitri)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
            assertEquals("https://localhost/eitri/apps/cea-favoritos/?api_level=8", shadowOf(webView).lastLoadedUrl)
            // Once the app has loaded, the tab's error button is gone.
            assertEquals(null, pager.findViewById<View>(R.id.button_view))
        } finally {
            // Runs on failure too, so later tests see the normal server data.
            restore(data)
        }
    }

    private fun restore(data: String?) {
        // System.setProperty throws on a null value, so a missing original value is restored by
        // clearing the property.
        if (data == null) System.clearProperty("standin.data") else System.setProperty("standin.data", data)
    }

    /** The host's bottom menu of the tab view (the host writes it; this one has no item). */
    class Menu : EitriCustomAbstractTabUI() {
        override fun receiveDelegate(delegate: EitriTabViewDelegate) {}
        override fun scrollDirectionChanged(direction: String) {}
    }

    /**
     * Set by open() and themeColourWithoutHashColoursThePage; reading it before either has run
     * throws.
     */
    private lateinit var loader: EitriAppLoaderActivity

    /** Runs the app's action, then shows the loader screen the run starts and returns its WebView. */
    private fun open(run: () -> Unit): WebView {
        run()
        // The run starts the loader from host, so its intent is taken from host's recorded starts
        // and built here.
        val started: Intent = await("loader") { shadowOf(host).nextStartedActivity }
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
        // The object the loader registered under this name, cast to the app's bridge type.
        val bridge = shadowOf(webView).getJavascriptInterface("EitriAndroidBridge") as JsBridge
        // args is inserted into the message as it stands, so it must already be valid JSON; the
        // promise id repeats the method name.
        bridge.postMessage("{\"methodName\":\"$method\",\"promiseId\":\"$method\",\"args\":$args}")
    }

    /**
     * Same polling as in ElaBaseTest (400 rounds, 25 ms sleeps), with what naming the awaited
     * thing in the timeout message.
     */
    private fun <T : Any> await(what: String, get: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
