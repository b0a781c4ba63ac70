package com.cysario.appcea.ui.activity.findStore

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.StoreFilterViewModel
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** ACCT-9: the store search: a state's cities come from the stores the server has; the chosen state and city go back to the store list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class FindStoreFilterTest {

    private fun ExpandableListView.clickChild(group: Int, child: Int) {
        expandGroup(group)
        val position = getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child))
        performItemClick(View(context), position, 0)
    }

    @Test
    fun stateListsItsCitiesAndSearchReturnsTheChoice() {
        StandInServer.start()
        // As the store list's search item opens it, with no filter chosen yet.
        val intent = Intent(RuntimeEnvironment.getApplication(), FindStoreFilterActivity::class.java)
            .putExtra("neighborhood", "").putExtra("city", "").putExtra("state", "")
        val filter = Robolectric.buildActivity(FindStoreFilterActivity::class.java, intent).setup().get()
        val list = filter.findViewById<ExpandableListView>(R.id.elStore)
        val adapter = list.expandableListAdapter

        list.clickChild(0, filter.resources.getStringArray(R.array.states).indexOf("RJ"))
        waitUntil { adapter.getChildrenCount(1) > 0 }
        assertEquals(listOf("Rio de Janeiro"), (0 until adapter.getChildrenCount(1)).map { adapter.getChild(1, it) })

        list.clickChild(1, 0)
        filter.findViewById<View>(R.id.btnSearch).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        val chosen = shadowOf(filter).resultIntent.getParcelableArrayListExtra<StoreFilterViewModel>("filter")!!
        assertEquals(listOf("RJ", "Rio de Janeiro"), chosen.take(2).map { it.itenSelected })
    }
}
