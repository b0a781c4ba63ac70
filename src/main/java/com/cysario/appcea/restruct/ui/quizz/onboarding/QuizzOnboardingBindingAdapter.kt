/*
 * Loads a quiz step's onboarding image and description into the given views. onboardImage asks
 * ScreenHelper for the screen's resolution name, picks that density's image URL and hands it to
 * Glide through a private Context extension. onboardSubtitle copies the description text. A null
 * step or a null URL leaves the view as it was.
 */
package com.cysario.appcea.restruct.ui.quizz.onboarding

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.domain.entity.quizz.QuizzStepResult

fun onboardImage(img: ImageView, data: QuizzStepResult?) {
    // Any name not matched below, including an unrecognised one, falls through to the mdpi image.
    val resolution = ScreenHelper.getScreenResolution().resolutionName

    // XHDPI and denser screens all use the xhdpi image
    when(resolution) {
        "HDPI" -> data?.images?.hdpi?.let { img.context.loadImage(it, img)  }
        "XHDPI" -> data?.images?.xhdpi?.let { img.context.loadImage(it, img)  }
        "XXHDPI" -> data?.images?.xhdpi?.let { img.context.loadImage(it, img)  }
        "XXXHDPI" -> data?.images?.xhdpi?.let { img.context.loadImage(it, img)  }
        else -> data?.images?.mdpi?.let { img.context.loadImage(it, img) }
    }

}

private fun Context.loadImage(url: String, view: ImageView) {
    Glide.with(this)
    .load(url)
    .into(view)
}

fun onboardSubtitle(
    txt: TextView,
    data: QuizzStepResult?
) {
    // A null description keeps whatever text the view already shows.
    data?.description?.let { txt.text = it }
}
