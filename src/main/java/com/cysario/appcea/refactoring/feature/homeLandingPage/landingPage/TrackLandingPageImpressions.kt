/*
 * Logs landing-page banner impressions to Firebase Analytics, at most once per banner name, while
 * the "tracking_impressions" feature toggle is on. trackBanners walks the outer list's fully
 * visible sections and routes each by type to one of two paths. The nested-list path tracks the
 * inner list right away and again each time it settles after scrolling. The stacked-banner path
 * finds each banner's view by child index and checks that it lies inside the window. Both paths
 * share the bannersTracked name list and set bannerTracked on items, and scroll listeners live in
 * a companion map so a new tracker replaces earlier listeners instead of adding to them.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.landingPage

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.pelnenia.core.session.firebase.FeatureToggle

import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.BubblesAdapter
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.CarouselAdapter
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.HotlinkAdapter
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.LandingPageAdapter
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import com.cysario.appcea.util.tracking.TrackingUtils

import de.hdodenhof.circleimageview.CircleImageView

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * bannersTracked is read and appended to in place, so names logged through one tracker stay
 * deduplicated for any other tracker given the same list.
 */
class TrackLandingPageImpressions(
    val activity: FragmentActivity?,
    val adapter: LandingPageAdapter,
    var bannersTracked: MutableList<String>
) {
    private val context: Context? = activity?.applicationContext
    /**
     * FirebaseAnalytics needs a context, so a null activity makes the !! throw here during
     * construction, before the activity check in trackBanners is ever reached.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)

    fun trackBanners(recyclerView: RecyclerView?) {
        if (FeatureToggle().newInstance()
                .getFeature("tracking_impressions").enable
        ) {
            if (activity != null) {
                val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                // Only fully visible rows count. When there are none, LinearLayoutManager returns
                // NO_POSITION (-1), the loop runs once over -1, and the index check drops it.
                val firstVisibleItem = layoutManager?.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItem = layoutManager?.findLastCompletelyVisibleItemPosition()

                if (firstVisibleItem != null && lastVisibleItem != null) {
                    for (position in firstVisibleItem..lastVisibleItem) {
                        val isPositionValid = position in (adapter.items.indices)

                        val section = adapter.items.getOrNull(position)
                        if (section != null && isPositionValid && !section.isCompletedTracked()) {
                            val holder = recyclerView!!.findViewHolderForLayoutPosition(position)
                            // holder is null for a row that is not laid out, which skips it. A
                            // non-null item view must be a ViewGroup or the cast throws.
                            val group = holder?.itemView as ViewGroup?
                            if (group != null) {
                                // Section types not listed in either branch are never tracked.
                                when (section.type) {
                                    "squares",
                                    "carrouselBorder",
                                    "carrouselDetail",
                                    "bubble",
                                    "imageGrid",
                                    "hotlinks",
                                    "carrousel",
                                    "squaresGrid",
                                    "carrouselPager",
                                    "carrouselSize" -> {
                                        handleHorizontalRecyclerView(section, group)
                                    }

                                    "verticalBubble",
                                    "wideCounter",
                                    "top",
                                    "grid",
                                    "wide",
                                    "small" -> {
                                        trackVerticalBanners(section, group)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleHorizontalRecyclerView(section: SectionsMapper, sectionViewGroup: ViewGroup) {
        val recyclerView = getRecyclerView(sectionViewGroup) as RecyclerView?
        if (recyclerView != null) {
            trackHorizontalRecyclerViews(recyclerView, section)
            // Each scroll of the page builds a new tracker, so without this removal every pass
            // would stack another listener on the same inner list. With it, each inner list keeps
            // only the most recently registered listener.
            scrollListeners.remove(recyclerView)?.get()?.let { recyclerView.removeOnScrollListener(it) }
            // The listener captures this section and rescans only when scrolling stops, not on
            // every scrolled frame.
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        trackHorizontalRecyclerViews(recyclerView, section)
                    }
                }
            }
            scrollListeners[recyclerView] = WeakReference(listener)
            recyclerView.addOnScrollListener(listener)
        }
    }

    // Breadth-first search for the first RecyclerView inside the given view tree
    private fun getRecyclerView(viewGroup: ViewGroup): View? {
        val visited = mutableListOf<View>()
        val unvisited = mutableListOf<View>()
        unvisited.add(viewGroup)

        while (unvisited.isNotEmpty()) {
            // Taking from the front makes this a FIFO queue, so shallower views are checked before
            // deeper ones. The root itself is returned if it is a RecyclerView, and null comes
            // back when no RecyclerView exists in the tree.
            val child = unvisited.removeAt(0)
            if (child is RecyclerView) return child
            visited.add(child)
            if (child !is ViewGroup) continue
            unvisited.addAll(child.children)
        }
        return null
    }


    private fun trackHorizontalRecyclerViews(recyclerView: RecyclerView, section: SectionsMapper) {
        // Some types read items from the inner adapter and others from the section. The adapter
        // casts throw if the inner list uses a different adapter class.
        val items = when (section.type) {
            "verticalBubble" -> {
                val adapter = recyclerView.adapter as BubblesAdapter
                adapter.items
            }

            "bubble" -> {
                val adapter = recyclerView.adapter as BubblesAdapter
                adapter.items
            }

            "carrousel" -> {
                val adapter = recyclerView.adapter as CarouselAdapter
                adapter.items
            }

            "hotlinks" -> {
                val adapter = recyclerView.adapter as HotlinkAdapter
                adapter.items
            }

            else -> {
                section.items
            }
        }

        if (items != null && items.isNotEmpty()) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

            // Layout positions are used as indexes into items, so the list order must match the
            // adapter order.
            for (position in firstVisibleItemPosition..lastVisibleItemPosition) {

                val isPositionValid = position in (0..<items.size)

                val item = items.getOrNull(position)
                item?.let {
                    val title = item.name
                    // Deduplication is by name: two items with the same name produce one event,
                    // and items with a null name are never logged.
                    if (title != null && isPositionValid && !bannersTracked.contains(title)) {
                        bannersTracked.add(title)
                        item.bannerTracked = true
                        TrackingUtils.newInstance(
                            context!!,
                            firebaseAnalytics,
                        ).bannerImpressionsLandingPage(
                            title
                        )
                    }
                }
            }
        }
    }

    private fun trackVerticalBanners(section: SectionsMapper, sectionViewGroup: ViewGroup) {
        section.items?.forEachIndexed { index, item ->
            if (!item.bannerTracked) {
                // The view is looked up one child past the item index, so item 0 is found at child
                // 1.
                val imageView = findImageViewInViewTree(section.type, sectionViewGroup, index, index + 1)
                // A wideCounter banner is counted without a visibility check, but the lookup above
                // still runs for it.
                if ((imageView != null && isImageViewVisible(
                        imageView,
                        section.type, sectionViewGroup, index
                    )) || section.type == "wideCounter") {
                    val bannerTitle = section.items?.getOrNull(index)
                    bannerTitle?.name?.let { title ->
                        if (!bannersTracked.contains(title)) {
                            bannersTracked.add(title)
                            bannerTitle.bannerTracked = true
                            TrackingUtils.newInstance(
                                context!!,
                                firebaseAnalytics
                            ).bannerImpressionsLandingPage(title)
                        }
                    }
                }
            }
        }
    }

    private fun isImageViewVisible(
        imageView: ImageView,
        type: String?,
        sectionViewGroup: ViewGroup,
        index: Int
    ): Boolean {

        var viewContainer = sectionViewGroup
        var actualView: View = imageView

        if (type == "verticalBubble") {
            // For verticalBubble, the whole bubble row is measured instead of its image. index
            // selects among the inner list's attached children, not its adapter positions.
            actualView = (viewContainer.getChildAt(1) as RecyclerView).getChildAt(index) as LinearLayout
        }
        return isViewVisible(actualView, viewContainer)
    }

    private fun isViewVisible(view: View, viewContainer: View): Boolean {
        val activity = this.activity ?: return false
        val rect = Rect()
        activity.window.decorView.getDrawingRect(rect)

        // view.y is relative to its parent, so the two offsets are added. With a window rect of
        // 0..2000, container y 1500, view y 100 and height 300, the banner spans 1600..1900 and is
        // visible. With height 500 it ends at 2100 and is not.
        val yLoc = viewContainer.y + view.y
        val viewRectTop = yLoc
        val viewRectBottom = yLoc + view.height
        // The strict comparisons would reject a view starting exactly at the top, so a view at y 0
        // in a window starting at 0 is accepted separately.
        return (rect.top == 0 && yLoc == 0f) || (rect.top < viewRectTop && rect.bottom > viewRectBottom)
    }

    @Suppress("ReturnCount")
    private fun findImageViewInViewTree(
        sectionType: String?,
        sectionViewGroup: ViewGroup,
        index: Int,
        position: Int
    ): ImageView? {

        if (sectionType != null) {
            when (sectionType) {
                "top", "small", "wide" -> {
                    // ViewGroup.getChildAt returns null for an out-of-range index, which makes the
                    // safe casts yield null. A child of another view class throws instead.
                    return (sectionViewGroup.getChildAt(position) as ConstraintLayout?)
                        ?.getChildAt(0) as ImageView?
                }

                "grid" -> {
                    return (sectionViewGroup.getChildAt(1) as ViewGroup).getChildAt(position) as ImageView?
                }

                "verticalBubble" -> {
                    // The expected shape is a LinearLayout holding a RelativeLayout whose first
                    // child is the CircleImageView. Any other shape makes a cast throw.
                    return (sectionViewGroup.getChildAt(1) as RecyclerView).getChildAt(index).run {
                        val linearLayout = this as LinearLayout
                        val relativeLayout = (linearLayout.getChildAt(0) as RelativeLayout)
                        val circleImageView =
                            (relativeLayout.getChildAt(0) as CircleImageView)
                        circleImageView
                    }
                }
            }
        }
        // Used for every other type, including wideCounter. The child at position must be an
        // ImageView or absent.
        return (sectionViewGroup.getChildAt(position) as ImageView?)
    }

    /**
     * WeakHashMap keys are weak too, so an inner list that is no longer referenced elsewhere drops
     * out of the map.
     */
    companion object {
        /**
         * Shared by all trackers, because the page builds a new tracker on every scroll. The
         * listener is held weakly, so an entry keeps no nested list alive.
         */
        private val scrollListeners = WeakHashMap<RecyclerView, WeakReference<RecyclerView.OnScrollListener>>()
    }
}
