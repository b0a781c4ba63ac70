/*
 * A LinearLayout that wraps a RecyclerView and shows banners in a three-column grid. Every
 * constructor inflates the grid layout into this view and looks up the RecyclerView before
 * anything else can use it. setCustomImageGrid installs a new layout manager and adapter on each
 * call. It forwards each item tap to the caller's callback.
 */
package com.cysario.appcea.refactoring.platform.components.imageGrid

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper

class CustomImageGrid : LinearLayout {

    private lateinit var imageGridRecyclerView: RecyclerView
    companion object {
        private const val SPAN_COUNT = 3
    }

    constructor(context: Context) : super(context) {
        inflateView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateView()
    }

    private fun inflateView() {
        View.inflate(context, R.layout.custom_image_grid, this)
        imageGridRecyclerView = findViewById(R.id.rvImageGrid)
    }

    fun setCustomImageGrid(
        banners: List<BannerMapper>,
        onBannerClick: (BannerMapper) -> Unit
    ) {
        // Stops the list from saving and restoring its own view state, such as scroll position,
        // when the view hierarchy is recreated.
        imageGridRecyclerView.setSaveEnabled(false)
        imageGridRecyclerView.run {
            layoutManager = GridLayoutManager(
                context,
                SPAN_COUNT
            )
            adapter = CustomImageGridAdapter(banners) { onBannerClick(it) }
        }
    }
}
