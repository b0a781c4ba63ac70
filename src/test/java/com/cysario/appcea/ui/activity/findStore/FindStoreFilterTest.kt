package com.cysario.appcea.ui.activity.findStore

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.MainActivityNewTest.Companion.mainAfterFirstRun
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.StoreDetailActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The drawer's "Lojas": the search lists a state's cities from the stores the server has; the chosen state and
 * city list their stores (on the map's cards and in the list), and a store opens its detail: its address and its phone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class FindStoreFilterTest {

    private fun ExpandableListView.clickChild(group: Int, child: Int) {
        expandGroup(group)
        val position = getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child))
        performItemClick(View(context), position, 0)
    }

    @Test
    fun chosenStateAndCityListTheirStoresAndOneOpens() {
        // Location allowed (the main screen asks); the phone has no fix (no -Dlocation), so the map lists every store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = mainAfterFirstRun()
        main.findViewById<NavigationView>(R.id.nav_view_new).menu.performIdentifierAction(R.id.nav_findStores, 0)
        ShadowLooper.idleMainLooper()
        waitUntil { main.findViewById<ViewPager>(R.id.pager).adapter!!.count == 3 }
        shadowOf(main).clickMenuItem(R.id.action_search_location)
        val asked = shadowOf(main).nextStartedActivityForResult.intent
        val filter = Robolectric.buildActivity(FindStoreFilterActivity::class.java, asked).setup().get()
        val list = filter.findViewById<ExpandableListView>(R.id.elStore)
        val adapter = list.expandableListAdapter

        list.clickChild(0, filter.resources.getStringArray(R.array.states).indexOf("RJ"))
        waitUntil { adapter.getChildrenCount(1) > 0 }
        assertEquals(listOf("Rio de Janeiro"), (0 until adapter.getChildrenCount(1)).map { adapter.getChild(1, it) })

        list.clickChild(1, 0)
        filter.findViewById<View>(R.id.btnSearch).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        val pager = main.findViewById<ViewPager>(R.id.pager)
        waitUntil { pager.adapter!!.count == 1 } // the filter's stores replace them
        assertEquals(1, pager.adapter!!.count)
        ShadowLooper.idleMainLooper()
        assertTrue(texts(main).toString(), texts(main).contains("Loja Copacabana"))
        pager.getChildAt(0).performClick() // the store's card
        val detail = shadowOf(main).nextStartedActivity
        shadowOf(main).clickMenuItem(R.id.action_list_map) // "Ver lista": the same stores, no spinner left over them
        waitUntil { main.findViewById<RecyclerView>(R.id.rvItems)?.adapter?.itemCount == 1 }
        assertTrue(texts(main).toString(), texts(main).contains("Loja Copacabana"))
        assertFalse(main.findViewById<View>(R.id.loader).isShown)
        main.findViewById<RecyclerView>(R.id.rvItems).findViewHolderForAdapterPosition(0)!!.itemView.performClick() // one tap on its row opens it
        assertEquals(StoreDetailActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        val store = Robolectric.buildActivity(StoreDetailActivity::class.java, detail).setup().get()
        assertTrue(texts(store).toString(), texts(store).containsAll(listOf("Loja Copacabana",
            "Avenida Nossa Senhora de Copacabana, 700\nCopacabana, Rio de Janeiro - RJ\n22050-002")))
        store.findViewById<View>(R.id.btnCallStore).performClick() // the store's phone, in the dialler
        assertEquals("tel:2125490700", shadowOf(store).nextStartedActivity.dataString)
    }
}
