/*
 * Lets callers edit a Window's LayoutParams in a block, then assigns them back so the window
 * applies the change.
 */
package com.cysario.appcea.util.extensions

import android.view.Window
import android.view.WindowManager

fun Window.updateLayoutParams(block: WindowManager.LayoutParams.() -> Unit) {
    attributes = attributes.apply(block)
}
