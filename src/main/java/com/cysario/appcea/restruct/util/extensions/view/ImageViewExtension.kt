/*
 * Loads one density variant of a quiz image into an ImageView with Glide, choosing it by the
 * screen density name from ScreenHelper. Nothing is loaded when the image is null or none of hdpi,
 * mdpi and xhdpi pass notEmpty. Failed loads show ic_erro_senha.
 */
package com.cysario.appcea.restruct.util.extensions.view

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.appcea.util.TrackingError
import com.cysario.domain.entity.quizz.QuizzImagesResult
import ela.cea.app.common.util.extension.notEmpty

fun ImageView.loadImageFromImageResponse(image: QuizzImagesResult?) {
    try {
        image?.let {
            when {
                it.hdpi?.notEmpty() == true ||
                        it.mdpi?.notEmpty() == true ||
                        it.xhdpi?.notEmpty() == true -> {
                    val sizeScreen = ScreenHelper.getScreenResolution().resolutionName
                    // For example, "XHDPI" loads xhdpi, "LDPI" and "MDPI" load mdpi, and "HDPI" or
                    // any other name, such as "XXHDPI", loads hdpi. The chosen variant is not
                    // checked with notEmpty again.
                    when (sizeScreen) {
                        "HDPI" -> Glide.with(context)
                            .load(image.hdpi)
                            .error(R.drawable.ic_erro_senha)
                            .into(this)
                        "MDPI", "LDPI" -> Glide.with(context)
                            .load(image.mdpi)
                            .error(R.drawable.ic_erro_senha)
                            .into(this)
                        "XHDPI" -> Glide.with(context)
                            .load(image.xhdpi)
                            .error(R.drawable.ic_erro_senha)
                            .into(this)
                        else -> Glide.with(context)
                            .load(image.hdpi)
                            .error(R.drawable.ic_erro_senha)
                            .into(this)
                    }
                }
            }
        }
    }catch (e : Exception){
        // Exceptions thrown while choosing or starting the load, including from ScreenHelper, go
        // to TrackingError and are not rethrown.
        TrackingError.send(e)
    }
}
