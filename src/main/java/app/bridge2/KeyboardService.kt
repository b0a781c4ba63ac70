/*
 * Gets the mini app's activity, picks a view whose window token names its window, and hides the
 * soft keyboard on the UI thread.
 */
package app.bridge2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.bridge.EitriSuperApp

/**
 * Hides the soft keyboard over the mini app's screen.
 */
class KeyboardService(private val superApp: EitriSuperApp) {

    fun dismiss() {
        val activity = superApp.getContextHolder().requireActivity()
        // With nothing focused, the decor view still carries the activity window's token, so the
        // hide request reaches the same window.
        val view = activity.currentFocus ?: activity.window.decorView
        activity.runOnUiThread {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
