/*
 * Checks BottomSelectorAdapter's row click outside any RecyclerView: a holder is created and bound
 * by hand, then its item view is clicked. The themed parent lets the row layout inflate with the
 * app's styles. The items list is the one handed to the adapter, so the test reads the selection
 * flags straight from those objects.
 */
package com.cysario.appcea.ui.view

import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.cysario.appcea.R
import com.cysario.appcea.ui.view.bottomselector.adapter.BottomSelectorAdapter
import com.cysario.appcea.ui.view.bottomselector.model.BottomSelectorItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The order-by sheet's rows (showcase list, BottomSheetList): a tap marks that row alone selected and hands it on. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetListTest {

    @Test
    fun tapSelectsOnlyThatRowAndReportsIt() {
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val items = listOf(BottomSelectorItem("price", "Menor preço", true), BottomSelectorItem("new", "Novidades"))
        var chosen: BottomSelectorItem? = null
        val adapter = BottomSelectorAdapter()
        adapter.setItems(items)
        adapter.setItemAction { chosen = it }

        val row = adapter.onCreateViewHolder(parent, 0)
        // Binding position 1 ties the row to "new", the item that starts unselected, so the click
        // must move the flag away from "price".
        adapter.onBindViewHolder(row, 1)
        row.itemView.performClick()

        assertEquals("new", chosen?.key)
        // Only one row is selected after the tap: the former choice at index 0 is cleared rather
        // than left true beside the new one.
        assertEquals(listOf(false, true), items.map { it.selected })
    }
}
