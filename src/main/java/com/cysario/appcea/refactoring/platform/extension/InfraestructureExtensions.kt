/*
 * Hides the soft keyboard using a view's window token.
 */
package com.cysario.appcea.refactoring.platform.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Context.hideKeyboard(view: View) {
    val imm = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Extension method to hide keyboard.
 */
fun Activity.hideKeyboard() {
    // With no focused view nothing is hidden; otherwise the focused view is passed to the Context
    // overload.
    if (currentFocus == null) View(this) else currentFocus?.let { this.hideKeyboard(it) }
}
