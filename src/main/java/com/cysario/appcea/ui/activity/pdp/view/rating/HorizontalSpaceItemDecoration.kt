/*
 * Splits the given gap width into two halves placed on either side of each inner gap of a
 * RecyclerView row, leaving no outer space before the first item or after the last.
 */
package com.cysario.appcea.ui.activity.pdp.view.rating

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class HorizontalSpaceItemDecoration(private val horizontalSpaceWidth: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Integer halving: a width of 7 gives 3 per side, so each gap is 6.
        val spaceWidth = horizontalSpaceWidth / 2

        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.left = 0
                outRect.right = spaceWidth
            }
            state.itemCount - 1 -> {
                outRect.left = spaceWidth
                outRect.right = 0
            }
            else -> {
                outRect.left = spaceWidth
                outRect.right = spaceWidth
            }
        }
    }
}
