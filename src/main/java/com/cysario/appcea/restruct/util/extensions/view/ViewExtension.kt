/*
 * Extension helpers for views and bindings: hiding the soft keyboard, switching visibility,
 * dropping rapid repeat clicks, and showing an error snackbar that stays until its action is
 * tapped.
 */
package com.cysario.appcea.restruct.util.extensions.view

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.refactoring.platform.extension.config

fun View.closeKeyboard() {
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Each call builds its own listener object, so lastClickTime is per view; it starts at 0, so the
 * first click passes.
 */
fun View.setOnClickListenerWithThrottle(throttleTime: Long = 1500L, action: () -> Unit) {
    this.setOnClickListener(object: View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            // Ignore clicks that arrive before the throttle window has passed
            if (SystemClock.elapsedRealtime() - lastClickTime < throttleTime) return else action()
            // The time is stamped after action returns. With the default 1500 ms, a click 1000 ms
            // after the action ends is dropped.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun ViewBinding.snackErrorMessage(message: String, actionMessage: String = "Ok") {
    val snackBar = Snackbar.make(
        this.root,
        message,
        Snackbar.LENGTH_INDEFINITE
    )
    // LENGTH_INDEFINITE never hides by itself, so the action button is the way to dismiss it.
    snackBar.setAction(actionMessage) { snackBar.dismiss() }
    snackBar.config(root.context)
    snackBar.show()
}
