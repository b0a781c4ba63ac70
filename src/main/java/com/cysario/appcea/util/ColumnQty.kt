package com.cysario.appcea.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * How many items of the given layout fit side by side across the screen.
 */
class ColumnQty(private val context: Context, private val layoutRes: Int) {

    /**
     * The screen width divided by the item's measured width; at least 1.
     */
    fun calculateNoOfColumns(): Int {
        val item = LayoutInflater.from(context).inflate(layoutRes, null)
        item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val itemWidth = item.measuredWidth
        val screenWidth = context.resources.displayMetrics.widthPixels
        return if (itemWidth <= 0) 1 else maxOf(1, screenWidth / itemWidth)
    }
}
