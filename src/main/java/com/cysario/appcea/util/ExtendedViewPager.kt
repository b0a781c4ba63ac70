package com.cysario.appcea.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that leaves a horizontal drag to a zoomed TouchImageView until the image shows its
 * edge, then turns the page.
 */
class ExtendedViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (v is TouchImageView) {
            return v.canScrollHorizontally(-dx)
        }
        return super.canScroll(v, checkV, dx, x, y)
    }
}
