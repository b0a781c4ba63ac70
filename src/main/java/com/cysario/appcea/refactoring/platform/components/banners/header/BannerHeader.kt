/*
 * Header view with a title and an optional link button. The title setter hides the view when the
 * title is null or blank and shows it otherwise. The headerLink setter sets the button text and
 * visibility from the banner. A click goes from the one listener set in init, through
 * instrumentedLinkButtonClick, to the callback from setButtonClickListener; it is dropped when no
 * link or no callback is set.
 */
package com.cysario.appcea.refactoring.platform.components.banners.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysario.appcea.databinding.BannerHeaderLayoutBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import ela.cea.app.common.util.extension.hide

class BannerHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BannerHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var _buttonClick: ((BannerMapper) -> Unit)? = null

    init {
        with(binding) {
            // Registered once. headerLink is read at click time, so later headerLink changes need
            // no new listener.
            button.setOnClickListener {
                instrumentedLinkButtonClick(it)
            }
        }
    }

    /**
     * Returns this so the call can be chained after creating or finding the view.
     */
    fun setButtonClickListener(click: (BannerMapper) -> Unit): BannerHeader {
        this._buttonClick = click
        return this
    }

    var headerLink: BannerMapper? = null
        set(value) {
            binding.button.text = value?.buttonTitle
            // The comparison with true makes a null link, or a null result, count as false, so the
            // button is GONE.
            binding.button.visibility = if (true == value?.linkButtonIsVisible()) View.VISIBLE else View.GONE
            field = value
        }

    var title: String? = null
        set(value) {
            if (value.isNullOrBlank()) {
                hide()
            } else {
                // Visibility is set back explicitly, because an earlier blank title may have
                // hidden the view.
                visibility = View.VISIBLE
                binding.content.visibility = View.VISIBLE
                binding.titleTextView.text = value
            }
            field = value
        }

    private fun instrumentedLinkButtonClick(
        view: View
    ) {
        val link = headerLink
        // Without a bound link the click is ignored, so the callback always receives a non-null
        // banner.
        if (null == link) return
        _buttonClick ?.invoke(link)
    }
}
