/*
 * Shows a product highlight either as a remote image or as a coloured text label, and a tap opens
 * the banner's link as a deeplink. setProductBanner ignores null. Otherwise setBanner stores the
 * banner and takes the image path when imageUrl has non-blank text, or the label path when it does
 * not. It then installs the click listener.
 */
package com.cysario.appcea.refactoring.feature.showcase.components.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.cysario.appcea.databinding.LayoutProductBannerBinding
import com.cysario.appcea.refactoring.feature.showcase.model.ProductBanner
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.util.GeneralUtils

import org.koin.core.component.KoinComponent

class CustomProductBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), KoinComponent {

    /**
     * setBanner sets this before any setup step reads it. The click handler reads it at tap time,
     * so a tap always uses the most recently set banner's link.
     */
    private lateinit var banner: ProductBanner

    val binding =
        LayoutProductBannerBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setBanner(productBanner: ProductBanner) {
        banner = productBanner
        if (productBanner.imageUrl.isNullOrBlank()) {
            setupLabel()
        } else {
            setupBanner()
        }
        setupOnClick()
    }

    private fun setupBanner() {
        binding.ivHighlightTag.apply {
            isVisible = true
            // Placeholders are filled in before loading. For example,
            // ".../{os}/{resolution}/x.png" becomes ".../android/<resolution name>/x.png".
            banner.imageUrl?.let {
                Glide.with(context)
                    .load(
                        it.replace("{os}", "android")
                            .replace("{resolution}", GeneralUtils.getImageResolutionName(context))
                    )
                    .into(this)
            }
        }
    }

    private fun setupLabel() {
        isVisible = true
        banner.text?.let { binding.tvHighlightTag.text = it }
        // Colours arrive as text, and parseHexadecimal cleans and parses them before use.
        banner.color?.let { binding.tvHighlightTag.setTextColor(it.parseHexadecimal()) }
        banner.background?.let { binding.cvHighlightTag.setCardBackgroundColor(it.parseHexadecimal()) }
    }

    private fun setupOnClick() {
        binding.vHighlightTag.setOnClickListener {
            DeepLinkUtil.getInstance(context).dealWithIfDeeplink(null, banner.link)
        }
    }

    fun setProductBanner(productBanner: ProductBanner?) {
        productBanner?.let { setBanner(it) }
    }
}
