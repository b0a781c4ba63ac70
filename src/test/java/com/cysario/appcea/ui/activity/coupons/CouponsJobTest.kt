/*
 * Robolectric tests open CouponsActivity from the home menu and read the screen through the texts
 * and waitUntil helpers shared from CartJobsTest. Each test begins with openFromTheHomeMenu, which
 * starts StandInServer before the activity is built. The first test checks the default list, then
 * taps the expired chip and checks that the list swaps. The second follows a row's link into the
 * coupon's bottom sheet, then its action button into ShowcaseActivityNew. Robolectric only records
 * the intent the coupons screen started, so the test builds ShowcaseActivityNew from that intent
 * itself.
 */
package com.cysario.appcea.ui.activity.coupons

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.ConcatAdapter
import com.cysario.appcea.refactoring.feature.showcase.list.ShowcaseActivityNew
import com.cysario.appcea.refactoring.feature.showcase.list.adapter.ShowcaseListAdapter
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * The coupons screen lists the coupons in force from the coupon service; the expired chip lists the others; a
 * coupon's call to action lists the products it is for.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class CouponsJobTest {

    /**
     * The server is started first so it is already running when setup() takes the activity through
     * create, start and resume; the resumed activity is returned.
     */
    private fun openFromTheHomeMenu(): CouponsActivity {
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(
            CouponsActivity::class.java, CouponsActivity.newIntent(app, CouponsOrigin.HOME_MENU)
        ).setup().get()
    }

    @Test
    fun listsAvailableThenExpiredCoupons() {
        val activity = openFromTheHomeMenu()

        waitUntil { texts(activity).contains("10% off em Feminino") }
        val list = activity.findViewById<RecyclerView>(R.id.rvCoupons)
        // Once the first coupon shows, the adapter holds two items; the expired coupon is not
        // among them.
        assertEquals(2, list.adapter!!.itemCount)
        waitUntil { texts(activity).contains("20% off em Infantil") } // both rows on the screen
        // Both chips' labels are on screen, but only the available coupons are listed until the
        // expired chip is tapped.
        assertTrue(texts(activity).containsAll(listOf(activity.getString(R.string.coupons_chip_available), activity.getString(R.string.coupons_chip_expired))))
        assertFalse(texts(activity).contains("15% off em Masculino"))

        // Tapping the expired chip replaces the list: the expired coupon appears and the available
        // one is gone.
        activity.findViewById<View>(R.id.expiredCoupons).performClick()
        waitUntil { texts(activity).contains("15% off em Masculino") }
        assertFalse(texts(activity).contains("10% off em Feminino"))
    }

    @Test
    fun couponsCtaListsTheProductsItIsFor() {
        val activity = openFromTheHomeMenu()
        val list = activity.findViewById<RecyclerView>(R.id.rvCoupons)
        // The wait also covers the bound view holder at position 0, since the click below
        // dereferences it with !!.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null && texts(activity).contains("10% off em Feminino") }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the row's link takes no click in its first 1.5 s
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvMoreInfo).performClick()
        // Idling lets the sheet's fragment transaction commit so the lookup by tag finds it.
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("CouponBottomSheetDialog")!!
        sheet.requireView().findViewById<View>(R.id.btnAction).performClick()
        // The next started intent is the one the sheet's button fired; building from it shows what
        // that intent asks for.
        val showcase = Robolectric.buildActivity(ShowcaseActivityNew::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // the coupon's department's products (Feminino's four), as the coupon's query asks
        fun names() = ((showcase.findViewById<RecyclerView>(R.id.rv_showcase).adapter as ConcatAdapter).adapters[0] as ShowcaseListAdapter)
            .snapshot().items.map { it.name }
        waitUntil { names().size == 4 }
        // On failure the message shows the names actually listed.
        assertTrue(names().toString(), names().containsAll(listOf("Blusa Manga Curta Listrada", "Vestido Midi Floral")))
    }
}
