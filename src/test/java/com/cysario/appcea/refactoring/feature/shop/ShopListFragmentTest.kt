package com.cysario.appcea.refactoring.feature.shop

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.MainActivityNewTest.Companion.mainAfterFirstRun
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The drawer's shop item lists the server's departments; a department opens its categories. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class ShopListFragmentTest {

    @Test
    fun drawerShopShowsDepartmentsThenCategories() {
        val activity = mainAfterFirstRun()

        activity.findViewById<NavigationView>(R.id.nav_view_new).menu.performIdentifierAction(R.id.nav_shopping, 0)
        waitUntil { texts(activity).contains("feminino") } // the menu's text view writes lower case
        val list = activity.findViewById<RecyclerView>(R.id.shop_rc)
        assertEquals(3, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { texts(activity).contains("blusas") }
        assertEquals(R.id.dest_shopping_menu, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.shop_rc).adapter!!.itemCount) // blusas, vestidos, calças
    }
}
