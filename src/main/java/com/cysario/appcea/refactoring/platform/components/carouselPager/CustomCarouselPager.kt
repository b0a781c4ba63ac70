/*
 * Shows banners as a horizontal carousel that snaps to one item, with a dot indicator underneath.
 * setCarouselPager drops banners whose counter has expired and then builds a
 * CustomCarouselPagerAdapter that shares the indicator. When the adapter removes a banner, it
 * calls back here, and the RecyclerView is told about the removal on a posted turn. The indicator
 * is attached only when more than Int.ONE banners remain after filtering.
 */
package com.cysario.appcea.refactoring.platform.components.carouselPager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.platform.components.pageIndicator.CustomPageIndicator
import com.cysario.appcea.refactoring.platform.extension.ONE

class CustomCarouselPager : ConstraintLayout {
    private lateinit var carouselRecyclerView: RecyclerView
    private lateinit var carouselPageIndicator: CustomPageIndicator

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
        inflate(context, R.layout.custom_carousel_pager, this)
        carouselRecyclerView = findViewById(R.id.rvCarouselPager)
        carouselPageIndicator = findViewById(R.id.piIndicator)
    }

    fun setCarouselPager(
        banners: List<BannerMapper>,
        onBannerClick: (BannerMapper) -> Unit,
    ) {
        // Filtra os banners ativos antes de passar pro adapter
        val bannersActive = banners.filter { it.counter?.isNotExpired() ?: true }

        // With saving off, the RecyclerView's own state, such as its scroll position, is not saved
        // or restored along with the view hierarchy.
        carouselRecyclerView.isSaveEnabled = false
        carouselRecyclerView.layoutManager =
            LinearLayoutManager(
                carouselRecyclerView.context,
                RecyclerView.HORIZONTAL,
                false,
            )
        carouselRecyclerView.itemAnimator = DefaultItemAnimator()

        // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set. Clearing it
        // first lets setCarouselPager run again on the same view. LinearSnapHelper then ends each
        // scroll with the item nearest the center placed in the center.
        carouselRecyclerView.onFlingListener = null
        LinearSnapHelper().attachToRecyclerView(carouselRecyclerView)

        val adapter =
            CustomCarouselPagerAdapter(
                bannersActive,
                carouselPageIndicator,
            )

        // Listener de clique
        adapter.onBannerClickAdapter = { onBannerClick(it) }

        // Listener para remoção de item
        adapter.onCallBackRemoveItem = { position, itemCountAfterRemove ->
            carouselRecyclerView.post {
                // The notifications are posted rather than made directly. RecyclerView throws if
                // its adapter is notified while it is computing a layout, and removeAt can be
                // called from inside onBindViewHolder.
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, itemCountAfterRemove)
            }
        }

        // Seta o adapter no RecyclerView
        carouselRecyclerView.adapter = adapter

        // Inicializa o indicador de pontos
        if (bannersActive.size > Int.ONE) {
            // Decided from the active banners, after filtering. Otherwise the indicator keeps
            // the visibility set in its layout.
            with(carouselPageIndicator) {
                attachToRecyclerView(carouselRecyclerView)
                visibility = View.VISIBLE
            }
        }
    }
}
