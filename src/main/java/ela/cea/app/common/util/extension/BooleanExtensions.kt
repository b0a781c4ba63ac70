/*
 * Null, all-true and visibility helpers for Booleans.
 */
package ela.cea.app.common.util.extension

import android.view.View

fun Boolean?.orFalse() = this ?: false

/**
 * Stops at the first false; with no arguments the result is true.
 */
fun resolveBooleans(vararg exp: Boolean): Boolean {
    exp.forEach {
        if (!it) {
            return false
        }
    }

    return true
}

fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE
