package com.cysario.appcea.util

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object DrawableHelper {

    /**
     * Tints the drawable in place with the colour; a null drawable is left alone.
     */
    @JvmStatic
    fun setTintColor(drawable: Drawable?, color: Int) {
        drawable?.let { DrawableCompat.setTint(it, color) }
    }
}
