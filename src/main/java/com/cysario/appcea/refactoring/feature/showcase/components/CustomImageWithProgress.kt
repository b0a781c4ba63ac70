/*
 * Compound view that shows a progress spinner over an image while Glide loads a URL into it.
 * setImageUrl shows the spinner and starts the request with a default error colour and center
 * crop. A request listener hides the spinner whether the load succeeds or fails. clearImage
 * cancels the request on the image view and hides the spinner itself.
 */
package com.cysario.appcea.refactoring.feature.showcase.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutImageWithProgressBinding

class CustomImageWithProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private val binding: LayoutImageWithProgressBinding

    init {
        binding = LayoutImageWithProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * setupImage runs after load(url) with the request builder as receiver, so it can chain any
     * builder options. The default shows the carousel background colour when the load fails.
     */
    private fun loadImage(
        url: String,
        setupImage: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable> = {
            error(R.color.bg_carousel).centerCrop()
        }
    ) {
        binding.apply {
            // The spinner is shown before the request starts because a memory-cache hit can call
            // onResourceReady during into(), and that call must find the spinner visible so it can
            // hide it.
            lImageWithProgressProgress.vCaProgressRoot.visibility = View.VISIBLE

            Glide.with(context)
                .load(url)
                .setupImage()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        lImageWithProgressProgress.vCaProgressRoot.visibility = View.GONE
                        // Returning false lets Glide still put the error drawable into the image
                        // view.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        lImageWithProgressProgress.vCaProgressRoot.visibility = View.GONE
                        // Returning false lets Glide set the loaded drawable on the image view as
                        // usual.
                        return false
                    }
                })
                .into(lImageWithProgressIvImage)
        }
    }

    /**
     * The only public loading entry, so it always uses the default setup.
     */
    fun setImageUrl(url: String) {
        loadImage(url)
    }

    /** Cancels a load still running, which then never hides the spinner itself, and empties the image. */
    fun clearImage() {
        binding.lImageWithProgressProgress.vCaProgressRoot.visibility = View.GONE
        Glide.with(context).clear(binding.lImageWithProgressIvImage)
    }
}
