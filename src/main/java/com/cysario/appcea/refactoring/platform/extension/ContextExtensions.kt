package com.cysario.appcea.refactoring.platform.extension

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.annotation.ColorRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat

/**
 * Returns the resolved color value, not the resource id.
 */
fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * Helper a extension to facilitate the get attribute and avoid forgotten calls to recycle()
 */
fun Context.getStyledAttributes(
    attributeSet: AttributeSet?,
    @StyleableRes styleArray: IntArray,
    block: TypedArray.() -> Unit
) = obtainStyledAttributes(attributeSet, styleArray, 0, 0).use(block)
