/*
 * Adds Context shortcuts for colors and drawables, plus a removeIf that also runs on API levels
 * below 24.
 */
package com.cysario.appcea.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Calls Context.getColor directly, which needs API 23 or higher.
 */
fun Context.getColorCompat(@ColorRes id: Int) = this.getColor(id)

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(this, id)

fun <T> MutableList<T>.removeIfCompat(filter: (T) -> Boolean): Boolean {
    try {
        // From API 24 the platform removeIf is used. Below that, matching items are removed
        // through the iterator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return removeIf { filter(it) }
        } else {
            val iterator = iterator()
            var removed = false

            while (iterator.hasNext()) {
                if (filter.invoke(iterator.next())) {
                    iterator.remove()
                    removed = true
                }
            }

            return removed
        }
    } catch (e: Exception) {
        // Any exception, such as one from a read-only list, gives false. Items removed before the
        // exception stay removed.
        return false
    }
}
