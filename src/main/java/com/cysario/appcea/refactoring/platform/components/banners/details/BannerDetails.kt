/*
 * Custom ConstraintLayout that inflates the carousel details layout into itself and shows a
 * BannerMapper's title, subtitle and link text. Assigning detailsData fills each of the three text
 * views and hides any whose value is null, so assigning null hides all three.
 */
package com.cysario.appcea.refactoring.platform.components.banners.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.cysario.appcea.databinding.CarouselDetailsLayoutBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper

class BannerDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the inflated views become children of this layout.
     */
    val binding =
        CarouselDetailsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var detailsData: BannerMapper? = null
        set(value) {
            binding.titleTextView.text = value?.title
            // Only null hides a view. An empty string still leaves it visible but blank.
            binding.titleTextView.isVisible = value?.title != null
            binding.subtitleTextView.text = value?.subtitle
            binding.subtitleTextView.isVisible = value?.subtitle != null
            binding.linkTextView.text = value?.text
            binding.linkTextView.isVisible = value?.text != null
            field = value
        }
}
