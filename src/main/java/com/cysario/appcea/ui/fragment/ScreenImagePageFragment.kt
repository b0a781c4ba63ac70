/*
 * Shows one image, loaded from a URL with Glide, inside a fragment whose settings are read lazily
 * from its arguments bundle, which newInstance fills. The expand flag picks one of two layouts.
 * onViewCreated then applies the scale type, the zoom reset and the top-corner radius before it
 * starts the request. A loading view stays visible until Glide reports success or failure. Only
 * after a successful load does a tap on the image pass its URL to the callback registered through
 * setupCallback.
 */
package com.cysario.appcea.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.cysario.appcea.R
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.TouchImageView
import com.cysario.appcea.util.extensions.putEnum
import ela.cea.app.common.util.extension.toDp

class ScreenImagePageFragment : Fragment() {

    /**
     * These lazy values are first read in onCreateView and onViewCreated, so the arguments must be
     * attached before the view is created; with no arguments this gives false.
     */
    private val canExpand by lazy {
        arguments?.getBoolean(EXTRA_CAN_EXPAND) ?: false
    }

    private val urlImage by lazy {
        arguments?.getString(EXTRA_URL_IMAGE)
    }

    /**
     * This is null only when there are no arguments; newInstance always stores a float, 0f by
     * default.
     */
    private val cardRadius by lazy {
        arguments?.getFloat(EXTRA_CARD_RADIUS)
    }

    // Falls back to the default scale type when the stored name is missing or invalid
    private val scaleType by lazy {
        arguments?.let { args ->
            args.getString(EXTRA_IMAGE_SCALE_TYPE)?.let { name ->
                try {
                    ImageView.ScaleType.valueOf(name)
                } catch (e: IllegalArgumentException) {
                    // The error is logged and the null falls through to the elvis below, which
                    // gives CENTER_CROP.
                    Log.d("BundleExtension", null, e)
                    null
                }
            } ?: DEFAULT_SCALE_TYPE
        } ?: DEFAULT_SCALE_TYPE
    }

    /**
     * This is held only in memory, not in the arguments, so a recreated fragment needs
     * setupCallback called again.
     */
    private var callback: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts must contain views with the ids loading and imgDetailProduct, and the
        // latter must be a ShapeableImageView, or the lookups in onViewCreated fail.
        return if (canExpand) {
            inflater.inflate(R.layout.layout_fullscreen_image, container, false)
        } else {
            inflater.inflate(R.layout.fragment_image_product, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loading: View = view.findViewById(R.id.loading)
        val imgDetailProduct: ShapeableImageView = view.findViewById(R.id.imgDetailProduct)

        loading.visibility = View.VISIBLE
        imgDetailProduct.scaleType = scaleType

        // The type check makes sure setZoom is only called when the inflated view really is a
        // TouchImageView.
        if (canExpand && imgDetailProduct is TouchImageView) {
            imgDetailProduct.setZoom(1f)
        }

        // Only the two top corners are set; the bottom corners keep whatever the layout's shape
        // model defines.
        cardRadius?.let { radius ->
            imgDetailProduct.shapeAppearanceModel = imgDetailProduct
                .shapeAppearanceModel
                .toBuilder()
                .setTopLeftCornerSize(radius.toDp())
                .setTopRightCornerSize(radius.toDp())
                .build()
        }

        urlImage?.let { imageUrl ->
            Glide.with(this)
                .load(imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        loading.visibility = View.GONE
                        // Returning false lets Glide go on with its default handling instead of
                        // treating the event as consumed.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The listener is attached only here, so taps before the image loads, or
                        // after a failed load, do nothing; it passes the URL this fragment loaded.
                        imgDetailProduct.setOnClickListener { callback?.invoke(imageUrl) }
                        loading.visibility = View.GONE
                        return false
                    }
                })
                .into(imgDetailProduct)
        }
    }

    fun setupCallback(callback: (String) -> Unit) {
        this.callback = callback
    }

    companion object {
        val DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_CROP
        const val EXTRA_CAN_EXPAND = "EXTRA_CAN_EXPAND"
        const val EXTRA_URL_IMAGE = "EXTRA_URL_IMAGE"
        const val EXTRA_CARD_RADIUS = "EXTRA_CARD_RADIUS"


        const val EXTRA_IMAGE_SCALE_TYPE = "EXTRA_IMAGE_SCALE_TYPE"

        /**
         * The values go into the arguments bundle so that the system restores them when it
         * recreates the fragment; the scale type is read back by enum name in scaleType.
         */
        fun newInstance(
            urlImage: String,
            canExpand: Boolean,
            cardRadius: Float = 0f,
            scaleType: ImageView.ScaleType = DEFAULT_SCALE_TYPE
        ) = ScreenImagePageFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_URL_IMAGE, urlImage)
                putBoolean(EXTRA_CAN_EXPAND, canExpand)
                putFloat(EXTRA_CARD_RADIUS, cardRadius)
                putEnum(EXTRA_IMAGE_SCALE_TYPE, scaleType)
            }
        }
    }
}
