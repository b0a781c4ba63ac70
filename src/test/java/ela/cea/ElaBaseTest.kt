/*
 * Checks two things on the app's own classes. The first is BaseActivity's error snackbar and
 * loading dialog on MainActivityNew. The second is the Network helper's delivery, caching and HTTP
 * error mapping for Retrofit calls made while StandInServer runs. Before each test, a Koin module
 * replaces Analytics with one that records events in tracked, so the test can see what showMessage
 * reports. Both tests drive the main looper by hand: UI steps idle it once, and network results
 * are polled through await.
 */
package ela.cea

import android.os.Looper
import android.widget.TextView
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.util.SessionManager
import com.orhanobut.hawk.Hawk
import ela.cea.app.common.Network
import ela.cea.app.common.Response
import ela.cea.app.common.base.BaseActivity
import ela.cea.app.common.exceptions.api.BadRequestException
import io.reactivex.Observable
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class ElaBaseTest {

    /**
     * Gson decodes both endpoints into this type, and its qualified name is the Hawk key the
     * cached result is read from.
     */
    data class Terms(val terms: List<String>)

    /**
     * products also returns Terms, because only its failure is checked, never its body.
     */
    interface Search {
        @GET("search/autocompletes")
        fun terms(@Query("query") query: String): Observable<Terms>

        @GET("search/products")
        fun products(@Query("page") page: String): Observable<Terms>
    }

    private val tracked = mutableListOf<Event>()

    @Before
    fun koin() {
        // Registers one Analytics that appends every event to tracked and ignores the tracker
        // types passed with it.
        loadKoinModules(module {
                single<Analytics> {
                    object : Analytics {
                        override fun trackEvent(event: Event, vararg trackers: Tracker.Type) { tracked += event }
                    }
                }
            })
    }


    @Test
    fun errorSnackbarAndLoadingDialog() { // on the app's main screen (a BaseActivity)
        val app = RuntimeEnvironment.getApplication()
        SessionManager.getInstance(app).setFirstAccess()
        // setup takes the screen through create, start and resume, so its window and decor view
        // exist for the snackbar lookup.
        val screen: BaseActivity = Robolectric.buildActivity(MainActivityNew::class.java, MainActivityNew.newInstance(app)).setup().get()
        val error = AppError("home", "Não foi possível carregar", "500")
        screen.showMessage(appError = error)
        // The snackbar text is only readable after the pending main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Não foi possível carregar", screen.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text)
        // The AppError object is the only tracked event, so showMessage both shows the text and
        // reports the error.
        assertEquals(listOf<Event>(error), tracked)

        screen.showLoading()
        shadowOf(Looper.getMainLooper()).idle()
        // The reference is kept so that the same dialog is checked again after hideLoading.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        screen.hideLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun requestDeliversAndCachesTheResultAndMapsHttpErrors() {
        StandInServer.start()
        val search = Retrofit.Builder().baseUrl("https://store.example/").client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(Search::class.java)
        var got: Terms? = null
        var code: Int? = null
        var failure: Throwable? = null
        val network = Network()
        // Response takes five callbacks. Only the first (result), fourth (failure) and fifth (HTTP
        // code) are recorded here. Declaring it as a local function gives each request a fresh
        // Response.
        fun response() = Response<Terms>({ got = it }, {}, {}, { failure = it }, { c, _ -> code = c })

        network.request(search.terms("blusa"), response())
        await { got }
        assertEquals(listOf("Blusa Manga Curta Listrada", "Blusa Regata Viscose"), got!!.terms)
        // The delivered result is also stored in Hawk, as a string under Terms' qualified name.
        assertTrue(Hawk.get<String>(Terms::class.qualifiedName).contains("Blusa Regata Viscose"))

        network.request(search.products("x"), response())
        await { failure }
        // The "x" page is answered with 400, which Network reports as both the code and a
        // BadRequestException.
        assertEquals(400, code)
        assertTrue(failure is BadRequestException)
    }

    /**
     * Polls up to 400 times: each round idles the main looper, returns the first non-null value,
     * and otherwise sleeps 25 ms, for at most about 10 s of sleep. For example, a value that
     * appears in the third round returns after about 50 ms.
     */
    private fun <T : Any> await(get: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
