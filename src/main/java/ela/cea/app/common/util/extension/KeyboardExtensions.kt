/*
 * Hides the soft keyboard by asking InputMethodManager to close input tied to a view's window
 * token.
 */
package ela.cea.app.common.util.extension

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    // Nothing is hidden when no view has focus.
    if (currentFocus == null) View(this) else currentFocus?.let { hideKeyboard(it) }
}

fun hideKeyboard(view: View) {
    val inputMethodManager = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
