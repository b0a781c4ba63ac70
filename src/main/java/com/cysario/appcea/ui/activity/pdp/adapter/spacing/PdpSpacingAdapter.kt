/*
 * Adapter for a spacing row on the product page, with zero or one row depending on whether uiModel
 * is set. Assigning uiModel reports the change to RecyclerView, and binding sizes the row's height
 * from the model.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.spacing

import com.cysario.appcea.ui.activity.pdp.adapter.notifySingleItemChanged
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.toDp
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PdpSpacingAdapter : RecyclerView.Adapter<PdpSpacingAdapter.ViewHolder>() {

    // Single-item delegate: notifies the adapter when the model appears, changes or disappears
    var uiModel: PdpSpacingUiModel? by object : ObservableProperty<PdpSpacingUiModel?>(null) {
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: PdpSpacingUiModel?,
            newValue: PdpSpacingUiModel?
        ): Boolean {
            // Returning false rejects an equal assignment, so nothing is reported. Because the
            // model is a data class, two models with the same height count as equal.
            val changed = (oldValue != newValue).takeIf { it } ?: return false
            // For example, null to a model gives (false, true), and a model to null gives (true,
            // false).
            val (hadItem, hasItem) = (oldValue != null) to (newValue != null)
            // This runs inside beforeChange, so uiModel still holds oldValue during the call.
            this@PdpSpacingAdapter.notifySingleItemChanged(hadItem, hasItem, false, newValue)
            return changed
        }
    }

    override fun getItemCount(): Int = if (uiModel != null) 1 else 0

    override fun getItemViewType(position: Int): Int = PdpViewType.SPACING.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_spacing))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Height comes from uiModel on every onBindViewHolder.
         */
        fun bind() {
            // With no model, the row keeps whatever height it had before.
            uiModel?.run {
                val layoutParams: RecyclerView.LayoutParams =
                    itemView.layoutParams as RecyclerView.LayoutParams
                // The model height goes through toDp, and toInt then truncates the result toward
                // zero.
                layoutParams.height = this.height.toDp().toInt()
                // Reassigning the params, rather than only mutating them, makes the view request a
                // new layout so the height applies.
                itemView.layoutParams = layoutParams
            }
        }

    }
}
