/*
 * Robolectric tests drive three screens end to end and read back what they show or start. The
 * measure guide loads its tables from StandInServer. The payment-methods screen renders the JSON
 * set under "paymentMethodsInfo" through RemoteValues, and the @After hook clears it so no other
 * test sees it. The profile test puts a user in the Koin UserDataSource, then uses click to locate
 * each option by its string resource and report which activity it starts. click scrolls the list
 * row by row, because rows off screen have no views, and then climbs to the nearest ancestor with
 * a click listener.
 */
package com.cysario.appcea.feature

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.feature.measureGuide.ui.activity.MeasureGuideActivity
import com.cysario.appcea.feature.paymentInfos.presentation.PaymentMethodsInfoActivity
import com.cysario.appcea.feature.profile.MyProfileActivity
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.Orders.MyOrders
import com.cysario.appcea.ui.activity.wishlist.WishlistActivity
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.UserDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatformTools
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * The measure guide from the server; the payment-methods info from remote config; the profile menu, whose
 * orders and favourites go through the mini-app migration to the native screens while the mini-apps are off.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class FeatureScreensTest {
    /**
     * The Robolectric application, used both to build intents and to resolve string resources for
     * comparison.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, including those that never set values, so the payment JSON cannot
     * reach later tests in the same sandbox.
     */
    @After
    fun noRemoteValues() = RemoteValues.clear()

    @Test
    fun measureGuideShowsTheTableOfEachRange() {
        // Started before the activity is built so the guide's request finds an answer.
        StandInServer.start()
        val activity = Robolectric.buildActivity(MeasureGuideActivity::class.java, MeasureGuideActivity.newIntent(app, "Blusas", "1"))
            .setup().get()

        // Waits for one range's row ("84-88") as the sign that the tables have arrived, then takes
        // a single snapshot for the assertions.
        waitUntil { texts(activity).contains("84-88") }
        val shown = texts(activity)
        // The message is the whole list of shown texts, so a failure prints what the screen
        // actually showed.
        assertTrue(shown.toString(), shown.containsAll(listOf("Adulto", "Plus", "Busto", "Medidas do corpo, em centímetros.")))
    }

    @Test
    fun paymentMethodsInfoShowsTheConfiguredMethods() {
        // Must come before startPaymentMethodInfo, since the screen renders whatever value is
        // active when it reads the config.
        RemoteValues.set("paymentMethodsInfo" to PAYMENT_METHODS)
        // A bare Activity serves only as a launcher; Robolectric records the intent it starts
        // instead of opening the screen.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentUtils.startPaymentMethodInfo(screen)
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(PaymentMethodsInfoActivity::class.java.name, started.component?.className)

        // The recorded intent is replayed here to build the real screen, so it carries the same
        // extras IntentUtils put on it.
        val activity = Robolectric.buildActivity(PaymentMethodsInfoActivity::class.java, started).setup().get()

        waitUntil { texts(activity).contains("Cartão da loja") }
        // Both texts come from PAYMENT_METHODS: the main method's description and
        // otherPaymentMethodsText.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Parcele em até 10x", "Outras formas")))
        val others = activity.findViewById<RecyclerView>(R.id.otherMethodsRecyclerView)
        // One row, matching the single entry (pix) in otherPaymentMethods.
        assertEquals(1, others.adapter?.itemCount)
        // The other method's button opens its link, as the main method's does.
        waitUntil { others.findViewHolderForAdapterPosition(0) != null }
        others.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button).performClick()
        assertEquals(MyProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun profileMenuOpensOrdersAndFavourites() {
        // The user is stored before the screen is built so the greeting and options reflect a
        // signed-in client.
        KoinPlatformTools.defaultContext().get().get<UserDataSource>()
            .setUser(UserViewModel().apply { firstName = "Maria Cliente"; email = "cliente@store.example" })
        val activity = Robolectric.buildActivity(MyProfileActivity::class.java, Intent(app, MyProfileActivity::class.java)).setup().get()

        waitUntil { texts(activity).contains(app.getString(R.string.profile_my_orders)) }
        // firstName is "Maria Cliente", yet the expected greeting is hello_user with "Maria", so
        // only the first word is shown.
        assertTrue(texts(activity).contains(app.getString(R.string.hello_user, "Maria")))
        assertEquals(MyOrders::class.java.name, click(activity, R.string.profile_my_orders))
        assertEquals(WishlistActivity::class.java.name, click(activity, R.string.profile_favorite_products))
    }

    /** Clicks the option showing the text, and answers the screen it starts. */
    private fun click(activity: Activity, text: Int): String? {
        // Depth-first search that returns the first TextView whose text equals the resource
        // string, or null when no descendant matches.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == app.getString(text)) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = activity.findViewById<RecyclerView>(R.id.rv_my_profile_options)
        // First tries the rows already laid out, so no scroll happens when the option is visible.
        var option = find(list)
        for (position in 0 until list.adapter!!.itemCount) { // the grid lays out only the rows on screen
            if (option != null) break
            list.scrollToPosition(position)
            // Runs the pending layout on the main looper so the row just scrolled to exists before
            // the next search.
            ShadowLooper.idleMainLooper()
            option = find(list)
        }
        // The matching text usually has no listener itself, so the loop climbs parents until one
        // does; above the root the cast gives null.
        while (option != null && !option.hasOnClickListeners()) option = option.parent as? View
        // If no option or clickable ancestor was found, option is null and the test fails here.
        option!!.performClick()
        // Returns null when the click started nothing, which makes the caller's assertEquals fail.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    companion object {
        /**
         * One analytics object, interpolated into every button and the navigation button of the
         * JSON below.
         */
        private const val ANALYTICS = """{"action":"clicou","label":"cartao","category":"pagamento"}"""
        /**
         * Enabled config with one main method (card) and one other method (pix); the assertions
         * above depend on these titles and on there being exactly one other method.
         */
        const val PAYMENT_METHODS = """{"enable":true,"settings":{
            "navigationButton":{"title":"Voltar","deeplink":"appcea://home","analytics":$ANALYTICS},
            "mainPaymentMethod":{"type":"card","title":"Cartão da loja","description":"Parcele em até 10x",
                "button":{"title":"Peça o seu","deeplink":"appcea://ceapay","analytics":$ANALYTICS}},
            "otherPaymentMethodsText":"Outras formas",
            "otherPaymentMethods":[{"type":"pix","title":"Pix","description":"Aprovação na hora",
                "button":{"title":"Sua conta","deeplink":"appcea://myaccount","analytics":$ANALYTICS}}],
            "termsText":"Sujeito a análise de crédito"}}"""
    }
}
