/*
 * Stateless helpers that let a Window draw under the system bars. One hides the navigation bar and
 * lets a swipe bring it back briefly; the other lets the layout extend past the screen limits with
 * a translucent navigation bar. Both act on the window passed in.
 */
package com.cysario.appcea.ui.activity.ceaEvc.util

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

class ToolbarUtil {
    companion object {
        @Suppress("DEPRECATION")
        fun removeNavigationBar(window: Window) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
            // On API 30 and up the insets controller hides the bar. Older versions OR the legacy
            // hide flag into the current visibility flags, so flags that are already set stay set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowInsetsController.hide(WindowInsets.Type.navigationBars())
            } else {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            }
            // A swipe from the edge shows the hidden bars only for a moment, and they hide again
            // on their own.
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        fun enableLayoutNoLimits(window: Window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }
}
