/*
 * Sets a drag-and-drop picture on an ImageView. A null item gets the smile placeholder; otherwise
 * a URL is picked by screen density name and loaded with Glide.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.dragInDrop

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult

fun ImageView.fragAndDropImage(data: QuizzFieldItemsResult?) {
    if (data == null) {
        this.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.smile))
    } else {
        // The density names collapse to three URLs: XXXHDPI, XXHDPI and XHDPI use xhdpi, HDPI uses
        // hdpi, and any other name falls back to mdpi. If the chosen URL is null, nothing is
        // loaded.
        when (ScreenHelper.getScreenResolution().resolutionName) {
            "XXXHDPI", "XXHDPI", "XHDPI" -> {
                data.images?.xhdpi?.let { url ->
                    this.loadImage(context, url)
                }
            }
            "HDPI" -> {
                data.images?.hdpi?.let { url ->
                    this.loadImage(context, url)
                }
            }
            else -> {
                data.images?.mdpi?.let { url ->
                    this.loadImage(context, url)
                }
            }
        }
    }
}

private fun ImageView.loadImage(context: Context, url: String) {
    Glide.with(context).load(url).into(this)
}
