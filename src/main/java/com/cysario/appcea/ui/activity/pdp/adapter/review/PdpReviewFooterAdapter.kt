/*
 * Shows an optional review footer row: toggling enabled between false and true inserts or removes
 * position 0, and getItemCount reports 1 only while enabled. The row has no data, so binding does
 * nothing and the holder only wraps the inflated layout.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.review

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import ela.cea.app.common.util.extension.inflateViewHolder
import kotlin.properties.Delegates

class PdpReviewFooterAdapter : RecyclerView.Adapter<PdpReviewFooterAdapter.ViewHolder>() {

    // Single item adapter: inserts or removes position 0 when toggled
    var enabled: Boolean by Delegates.vetoable(false) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                // The values differ here, so exactly one branch matches; e.g. false to true
                // inserts the row.
                when {
                    !oldValue && newValue -> notifyItemInserted(0)
                    oldValue && !newValue -> notifyItemRemoved(0)
                }
                true
            } else {
                false
            }
        }

    //region Overrides RecyclerView.Adapter
    override fun getItemCount(): Int {
        return if (enabled) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return PdpViewType.REVIEW_FOOTER.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_review_footer))
    }
    //endregion

    //region ViewHolder
    class ViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView)
    //endregion
}
