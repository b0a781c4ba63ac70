/*
 * Loads images into an ImageView with Glide from a URL or a resource id, sharing one lazily built
 * cross-fade factory and one default RequestOptions across calls. The first two overloads tie the
 * request to the view's lifecycle and apply a cross-fade; the activity overload binds to the
 * activity and skips the transition.
 */
package ela.cea.app.common.util.extension

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * Cross-fade is enabled so the previous drawable fades out while the new image fades in.
 */
private val factory by lazy {
    DrawableCrossFadeFactory
        .Builder()
        .setCrossFadeEnabled(true)
        .build()
}

private val requestOptionsDefault by lazy {
    RequestOptions()
}

fun ImageView.loadImage(
    url: String?,
    listener: RequestListener<Drawable?>? = null,
    requestOptions: RequestOptions = requestOptionsDefault,
    error: Drawable? = null
) {
    // A failed load shows error when it is non-null.
    Glide.with(this)
        .load(url)
        .error(error)
        .transition(DrawableTransitionOptions.withCrossFade(factory))
        .apply(requestOptions)
        .listener(listener)
        .into(this)
}

fun ImageView.loadImage(
    @DrawableRes
    @RawRes
    resourceId: Int,
    listener: RequestListener<Drawable?>? = null,
    requestOptions: RequestOptions = requestOptionsDefault
) {
    Glide.with(this)
        .load(resourceId)
        .transition(DrawableTransitionOptions.withCrossFade(factory))
        .apply(requestOptions)
        .listener(listener)
        .into(this)
}

fun ImageView.loadImage(activity: Activity, url: String, errorResource: Drawable? = null) {
    Glide.with(activity)
        .load(url)
        .error(errorResource)
        .into(this)
}
