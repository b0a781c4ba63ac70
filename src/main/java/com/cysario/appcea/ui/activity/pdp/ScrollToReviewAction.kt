/*
 * Scrolls the product page to the first review row by checking the concat adapter's view types in
 * order from the top.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType

internal class ScrollToReviewAction(private val activity: PdpActivity) : () -> Unit {
    override fun invoke() {
        val itemsCount = activity.concatAdapter.itemCount
        for (i in 0 until itemsCount) {
            val itemViewType = activity.concatAdapter.getItemViewType(i)
            // Matches on PdpViewType ordinals, so the adapters must report those ordinals as view
            // types; the error row also counts.
            if (itemViewType == PdpViewType.REVIEW_STORE_HEADER.ordinal || itemViewType ==
                PdpViewType.REVIEW_PRODUCT_HEADER.ordinal || itemViewType ==
                PdpViewType.REVIEW_ITEM_ERROR.ordinal
            ) {
                // The app bar collapses before the smooth scroll starts. The break stops at the
                // first match, and with no match nothing scrolls.
                activity.binding.appBar.setExpanded(false)
                activity.smoothScroller.targetPosition = i
                activity.layoutManager.startSmoothScroll(activity.smoothScroller)
                break
            }
        }
    }
}
