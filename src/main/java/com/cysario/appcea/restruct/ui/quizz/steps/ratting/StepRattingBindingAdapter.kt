/*
 * Loads a rating image URL into an ImageView with Glide, choosing the field of QuizzImagesResult
 * by the screen's resolution name. When data is null, the bundled smile drawable is shown instead.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.ratting

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.domain.entity.quizz.QuizzImagesResult

fun ImageView.loadRattingImage(data: QuizzImagesResult?) {
    if (data == null) {
        this.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.smile))
    } else {
        val context = context
        // Any unmatched name falls back to mdpi. If the chosen URL is null, nothing is loaded and
        // the view keeps its current image.
        when (ScreenHelper.getScreenResolution().resolutionName) {
            "HDPI" -> data.hdpi?.let { loadImage(context, it, this) }
            "XHDPI" -> data.xhdpi?.let { loadImage(context, it, this) }
            "XXHDPI" -> data.xhdpi?.let { loadImage(context, it, this) }
            "XXXHDPI" -> data.xhdpi?.let { loadImage(context, it, this) }
            else -> data.mdpi?.let { loadImage(context, it, this) }
        }
    }
}

private fun loadImage(context: Context, url: String, view: ImageView) {
    Glide.with(context).load(url).into(view)
}
