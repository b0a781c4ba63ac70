/*
 * Produces a bitmap with the loaded image clipped to a rounded rectangle, and identifies itself to
 * Glide's caches by its pixel radius and margin.
 */
package com.cysario.appcea.ui.activity.gamification.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rounds the image's corners by radius dp, drawn margin dp inside the
 * image's edges.
 */
class RoundedCornersTransformation(context: Context, radius: Int, margin: Int) : BitmapTransformation() {

    private val density = context.resources.displayMetrics.density
    /**
     * dp are converted to pixels by screen density: radius 8 at density 2 gives 16 px.
     */
    private val radiusPx = radius * density
    private val marginPx = margin * density

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output takes the source bitmap's size rather than outWidth and outHeight.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The shader paints source pixels at their own positions, so only the part inside the
        // rounded rectangle is drawn.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(result).drawRoundRect(
            RectF(marginPx, marginPx, width - marginPx, height - marginPx), radiusPx, radiusPx, paint
        )
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key changes with radius and margin, so differently rounded versions are cached
        // apart.
        messageDigest.update("$ID$radiusPx$marginPx".toByteArray(CHARSET))
    }

    /**
     * Equality and hashCode use the same fields as the cache key, as Glide needs for memory
     * caching.
     */
    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.radiusPx == radiusPx && other.marginPx == marginPx

    override fun hashCode(): Int = ID.hashCode() + (radiusPx * 1000).toInt() + (marginPx * 10).toInt()

    private companion object {
        const val ID = "com.cysario.appcea.ui.activity.gamification.util.RoundedCornersTransformation"
    }
}
