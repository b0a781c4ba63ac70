/*
 * Smooth scroller for the PDP list that snaps targets to the start and sets its speed from the
 * list's total scroll height.
 */
package com.cysario.appcea.ui.activity.pdp

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

class PdpSmoothScroller(
    private val activity: PdpActivity
) : LinearSmoothScroller(activity) {

    private val SCROLL_DURATION = 1000f
    private val SCROLL_OFFSET = 50

    override fun calculateDyToMakeVisible(view: View?, snapPreference: Int): Int {
        // Shifts the distance that super computes by a fixed 50 px.
        return super.calculateDyToMakeVisible(view, snapPreference) + SCROLL_OFFSET
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // 1000 divided by the whole range, e.g. 1000 / 5000 px = 0.2 ms per pixel; the display
        // metrics are ignored.
        return SCROLL_DURATION / activity.binding.recyclerviewPdp.computeVerticalScrollRange()
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
