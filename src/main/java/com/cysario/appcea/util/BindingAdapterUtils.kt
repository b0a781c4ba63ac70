/*
 * Loads images into ImageViews with Glide and adds strike-through to text. A plain URL is drawn
 * with fitCenter, and a rounded variant takes its corner radius from the view's layout width. A
 * banner variant asks GetAdaptableImageResolutionUrlUseCaseImpl for one URL out of a list of
 * images.
 */
package com.cysario.appcea.util

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.usecase.GetAdaptableImageResolutionUrlUseCaseImpl
import ela.cea.app.common.util.extension.loadImage

object BindingAdapterUtils {

    @JvmStatic
    fun loadImageFromUrl(imageView: ImageView, url: String?) {
        // A null URL makes no request, so any image already in the view stays.
        url?.let {
            // Glide is bound to the application context, so the request does not follow the
            // lifecycle of the view's activity or fragment.
            Glide.with(imageView.context.applicationContext)
                .load(url)
                .fitCenter()
                .into(imageView)
        }
    }

    @JvmStatic
    //TODO - essa função deveria pegar o width ou height ao invés do layoutParams.width
    fun loadRoundedImage(view: ImageView,
                         url: String?,
                         placeHolder: Drawable?,
                         error: Drawable?) {
        // A null or blank URL does nothing, and the placeholder is not shown either.
        url?.let {urlNotNull ->
            if (urlNotNull.isNotBlank()) {
                // The layout width in pixels becomes the radius: a width of 120 gives
                // RoundedCorners(120). MATCH_PARENT (-1) and WRAP_CONTENT (-2) are not above zero,
                // so those views get plain options with no rounding.
                val radius = view.layoutParams.width
                val requestOptions =
                    (if (radius > 0) RequestOptions.bitmapTransform(RoundedCorners(radius)) else RequestOptions())
                        .placeholder(placeHolder)
                        .error(error)

                view.loadImage(urlNotNull, null, requestOptions)
            }
        }
    }

    @JvmStatic
    fun loadImageUrl(imageView: ImageView, list: List<BannerMapper.Image>) {
        // Each call creates a new use case instance.
        val url = GetAdaptableImageResolutionUrlUseCaseImpl().invoke(imageView.context, list)
        Glide.with(imageView.context.applicationContext).load(url).into(imageView)
    }

    @JvmStatic
    fun setTextStrike(textView: AppCompatTextView?, isStrike: Boolean) {
        // This only adds the flag. Passing false never clears a strike-through that is already
        // set.
        if (isStrike && textView != null)
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
