/*
 * Binding adapter for onboardImage. It picks the step image URL for the device's density bucket
 * and loads it into the ImageView with Glide.
 */
package com.cysario.appcea.restruct.ui.qrcode

import android.content.Context
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.domain.entity.qrcode.QrCodeStepResult

@BindingAdapter("onboardImage")
fun ImageView.onboardImage(data: QrCodeStepResult?) {
    // XHDPI and higher share the xhdpi URL, and other unknown buckets fall back to mdpi. A null
    // data or URL leaves the view unchanged.
    when (ScreenHelper.getScreenResolution().resolutionName) {
        "HDPI" -> data?.images?.hdpi?.let { context.loadImage(it, this) }
        "XXHDPI",
        "XHDPI",
        "XXXHDPI" -> data?.images?.xhdpi?.let { context.loadImage(it, this) }
        else -> data?.images?.mdpi?.let { context.loadImage(it, this) }
    }
}

private fun Context.loadImage(
    imageUrl: String,
    imageView: ImageView
) {
    Glide.with(this)
        .load(imageUrl)
        .into(imageView)
}
