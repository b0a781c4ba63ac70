package com.cysario.appcea.util

import android.view.View

/**
 * A [View.OnClickListener] that calls [doClick] and then ignores clicks on all such listeners
 * for [intervalMillis] milliseconds.
 */
class DebouncingOnClickListener(
    private val intervalMillis: Long,
    private val doClick: (v: View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        // enabled is shared by every instance, so one click blocks all such listeners until the
        // delayed runnable runs.
        if (enabled) {
            enabled = false
            // The re-enable is posted before doClick, so it still runs if doClick throws.
            v.postDelayed(ENABLE_AGAIN, intervalMillis)
            doClick(v)
        }
    }

    companion object {
        @JvmStatic
        var enabled = true
        private val ENABLE_AGAIN = Runnable { enabled = true }
    }
}
