/*
 * Resolves a color resource id to a color int from any Context through ContextCompat.
 */
package com.cysario.appcea.util.extensions

import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getCompatColor(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}
