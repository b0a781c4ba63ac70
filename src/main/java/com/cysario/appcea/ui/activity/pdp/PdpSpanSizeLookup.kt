package com.cysario.appcea.ui.activity.pdp

import androidx.recyclerview.widget.GridLayoutManager

import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType

/**
 * A span size lookup for the [PdpActivity].
 * It provides a span size based on the view type.
 */
class PdpSpanSizeLookup(
    private val activity: PdpActivity
) : GridLayoutManager.SpanSizeLookup() {

    // A convenience variable to access all values.
    private val viewTypes = PdpViewType.values()

    override fun getSpanSize(position: Int): Int {
        // Throws when concatAdapter is null, so attach this lookup only after it is set.
        val viewType = activity.concatAdapter!!.getItemViewType(position)
        // View types must be PdpViewType ordinals.
        return viewTypes[viewType].spanSize
    }
}
