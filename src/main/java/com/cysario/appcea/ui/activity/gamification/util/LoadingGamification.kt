/*
 * Fades in a progress overlay on an activity's decor view and fades it out again, tracking in
 * isLoading whether it is showing.
 */
package com.cysario.appcea.ui.activity.gamification.util

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.cysario.appcea.R
import ela.cea.app.common.util.extension.fadeIn
import ela.cea.app.common.util.extension.fadeOut

class LoadingGamification {

    private var vRoot: View? = null
    private var viewProgress: View? = null
    var isLoading = false
        private set

    fun dismiss() {
        vRoot?.let {
            it.fadeOut()
            isLoading = false
        }
    }

    fun show(activity: AppCompatActivity): LoadingGamification {
        try {
            if (!activity.isFinishing) {
                // Reuses an overlay already tagged in the decor view. Otherwise it inflates the
                // layout and attaches it to the decor view, and the tag set below is what the next
                // call finds.
                viewProgress = if (activity.window.decorView.findViewWithTag<View>("progressColors") != null)
                    activity.window.decorView.findViewWithTag("progressColors")
                else
                    activity.layoutInflater.inflate(
                        R.layout.gamification_lock_progress,
                        activity.window.decorView as ViewGroup
                    )
                vRoot = viewProgress!!.findViewById(R.id.vCaProgressRoot)
                vRoot!!.fadeIn()
                viewProgress!!.tag = "progressColors"
                isLoading = true
            }
        } catch (_: Exception) { }
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance(): LoadingGamification {
            return LoadingGamification()
        }
    }
}
