/*
 * Spaces out a vertical RecyclerView by adding a bottom gap through the item-offset hook, which
 * RecyclerView asks about each child during layout.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves spaceHeight pixels below every item except the last. */
class VerticalSpaceItemDecoration(private val spaceHeight: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Uses the item count from state, so with 5 items only position 4 keeps the zero offset
        // that RecyclerView sets before each call.
        if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
            outRect.bottom = spaceHeight
        }
    }
}
