/*
 * Picks one of a step's image URLs by screen density bucket and loads it into an ImageView with
 * Glide.
 */
package com.cysario.appcea.restruct.ui.quizz.start

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.domain.entity.quizz.QuizzStepResult

private fun loadImage(context: Context, url: String, view: ImageView) {
    Glide
        .with(context)
        .load(url)
        .into(view)
}

fun loadStartImage(img: ImageView, data: QuizzStepResult) {
    // HDPI uses the hdpi URL, and XHDPI and above share the xhdpi URL. Every other bucket falls
    // back to mdpi. If the chosen URL is null, nothing loads and the other sizes are not tried.
    when (ScreenHelper.getScreenResolution().resolutionName) {
        "HDPI" -> data.images?.hdpi?.let { loadImage(img.context, it, img) }
        "XXHDPI", "XXXHDPI", "XHDPI" -> data.images?.xhdpi?.let { loadImage(img.context, it, img) }
        else -> data.images?.mdpi?.let { loadImage(img.context, it, img) }
    }
}
