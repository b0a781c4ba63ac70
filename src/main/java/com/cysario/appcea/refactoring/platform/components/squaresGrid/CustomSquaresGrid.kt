/*
 * Wraps the RecyclerView from custom_squares_grid in a LinearLayout and lays out banners in a
 * four-column grid. Every constructor inflates the layout and looks up the list, so
 * setCustomSquares can rely on it being set.
 */
package com.cysario.appcea.refactoring.platform.components.squaresGrid

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper

class CustomSquaresGrid : LinearLayout {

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

    private lateinit var squaresRecyclerView: RecyclerView

    private fun inflateView() {
        inflate(context, R.layout.custom_squares_grid, this)
        squaresRecyclerView = findViewById(R.id.rvSquares)
    }

    fun setCustomSquares(
        banners: List<BannerMapper>,
        onBannerClick: (BannerMapper) -> Unit
    ) = squaresRecyclerView.run {
        // Turns off saving and restoring of the list's own state. Each call also replaces the
        // layout manager and adapter, so calling again rebuilds the grid from the new banners.
        isSaveEnabled = false
        layoutManager = GridLayoutManager(context, SPAN_COUNT)
        adapter = CustomSquaresGridAdapter(banners, onBannerClick)
    }

    companion object {
        private const val SPAN_COUNT = 4
    }
}
