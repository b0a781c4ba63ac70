/*
 * Converts dp values to pixels using the context's density and renders any Drawable into a Bitmap,
 * compiled into the Java class SharedKt.
 */
@file:JvmName("SharedKt")

package com.cysario.appcea.ui.activity.gamification.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics

fun convertDpToPixel(dp: Float, context: Context): Float {
    val metrics = context.getResources().getDisplayMetrics()
    val dpi = metrics.densityDpi
    // Scales by densityDpi over 160; at 480 dpi, 10 dp gives 3 × 10 = 30 pixels.
    return dpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * dp
}

fun convertDpToPixel(dp: Int, context: Context): Int {
    // Multiplies before dividing, so the integer result is truncated once; at 420 dpi, 10 dp gives
    // 4200 / 160 = 26.
    return dp * context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT
}

fun Drawable.drawableToBitmap(): Bitmap {
    val drawable = this
    if (drawable is BitmapDrawable) {
        return drawable.bitmap
    }

    var width = drawable.intrinsicWidth
    // Drawables without an intrinsic size report -1, so sizes are raised to at least 1 because
    // createBitmap rejects zero or negative dimensions.
    width = if (width > 0) width else 1
    var height = drawable.intrinsicHeight
    height = if (height > 0) height else 1

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    return bitmap
}
