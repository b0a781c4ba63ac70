package com.cysario.appcea.ui.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing around the cells of a grid (the colour swatches of the filter): every cell gets the
 * same space on each side, so neighbours end up twice that apart.
 */
class GridDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val space = (SPACE_DP * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }

    private companion object {
        const val SPACE_DP = 4
    }
}
