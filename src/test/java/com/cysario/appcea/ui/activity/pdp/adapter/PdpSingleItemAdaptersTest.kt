/*
 * Checks that two single-row adapters report their one row to RecyclerView observers as it comes
 * and goes. The private Events observer is registered before any value is set and records each
 * notification kind in arrival order. The tests compare that sequence after a value appears,
 * changes and is cleared.
 */
package com.cysario.appcea.ui.activity.pdp.adapter

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdpSingleItemAdaptersTest {

    private class Events : RecyclerView.AdapterDataObserver() {
        val seen = mutableListOf<String>()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { seen += "insert" }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { seen += "remove" }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { seen += "change" }
        /**
         * Both change overloads record the same word, so a change counts alike with or without a
         * payload.
         */
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { seen += "change" }
    }

    @Test
    fun titleRowAppearsChangesAndGoes() {
        val adapter = PdpTitleAdapter()
        val events = Events().also(adapter::registerAdapterDataObserver)

        adapter.productName = "Vestido"
        // Setting the same name again must send nothing, which is why only one insert comes before
        // the change.
        adapter.productName = "Vestido"
        adapter.productName = "Blusa"
        assertEquals(1, adapter.itemCount)
        adapter.productName = null

        assertEquals(listOf("insert", "change", "remove"), events.seen)
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun singleItemDelegateNotifiesPresenceOfOldAndNewValue() {
        val adapter = PdpCeaevcAdapter(onClick = {})
        val events = Events().also(adapter::registerAdapterDataObserver)

        adapter.points = 120
        adapter.points = 80
        adapter.points = null

        assertEquals(listOf("insert", "change", "remove"), events.seen)
    }
}
