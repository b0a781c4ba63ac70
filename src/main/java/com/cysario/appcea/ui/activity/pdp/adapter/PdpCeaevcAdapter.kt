/*
 * Shows a single row with a points subtitle and a know-more button, or nothing when points is
 * null. Assigning points sends the insert, remove or change notification through the single-item
 * delegate, and the button forwards taps to the onClick callback.
 */
package com.cysario.appcea.ui.activity.pdp.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpCeaevcBinding
import ela.cea.app.common.util.extension.inflateViewHolder

class PdpCeaevcAdapter(
    private val onClick: () -> Unit,
) : RecyclerView.Adapter<PdpCeaevcAdapter.ViewHolder>() {

    var points: Int? by singleItemDelegate(null, isPayloadEnabled = false)

    /**
     * The count follows points, so it matches the zero or one row that the delegate announces at
     * position 0.
     */
    override fun getItemCount() = if (points != null) 1 else 0

    override fun getItemViewType(position: Int) = PdpViewType.CEAEVC.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        points?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_ceaevc))

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemPdpCeaevcBinding.bind(itemView)

        fun bind(points: Int) {
            binding.textViewSubtitle.text = itemView.context.getString(R.string.pdp_ceaevc_text, points)

            // setOnClickListener replaces any earlier listener, so a recycled holder keeps only
            // one.
            binding.buttonKnowMore.setOnClickListener(::onKnowMoreClicked)
        }

        private fun onKnowMoreClicked(view: View) {
            onClick()
        }
    }
}
