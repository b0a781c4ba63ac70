/*
 * Shows banners in a horizontally scrolling RecyclerView inside a ConstraintLayout. Every
 * constructor inflates custom_carousel_border into this view and finds the list in it, so
 * setCarouselBorder can run once construction is done. setCarouselBorder installs a layout manager
 * and a CustomCarouselBorderAdapter, which draws the banners and passes taps back to the caller.
 */
package com.cysario.appcea.refactoring.platform.components.carouselBorder

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper

class CustomCarouselBorder : ConstraintLayout {
    /**
     * Set by inflateView. Because it is lateinit, the inflated layout must contain
     * rvCarouselBorder, or setCarouselBorder fails.
     */
    private lateinit var carouselRecyclerView: RecyclerView

    constructor(context: Context) : super(context) {
        inflateView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        inflateView()
    }

    private fun inflateView() {
        inflate(context, R.layout.custom_carousel_border, this)
        carouselRecyclerView = findViewById(R.id.rvCarouselBorder)
    }

    /**
     * Each call replaces both the layout manager and the adapter, so calling it again swaps out
     * the whole list.
     */
    fun setCarouselBorder(
        banners: List<BannerMapper>,
        onBannerClick: (BannerMapper) -> Unit,
    ) {
        carouselRecyclerView.layoutManager =
            LinearLayoutManager(
                carouselRecyclerView.context,
                RecyclerView.HORIZONTAL,
                false,
            )
        carouselRecyclerView.adapter = CustomCarouselBorderAdapter(banners) { onBannerClick(it) }
    }
}
