/*
 * A one-row adapter for a running-out notice. The row exists only while uiModel is non-null, and
 * RunningOutItemDelegate sends the matching notification on each assignment. Binding formats a
 * string resource chosen by the model's type with the model's quantity.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.dimension

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpRunningOutBinding
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import ela.cea.app.common.util.extension.inflateViewHolder

internal class PdpRunningOutAdapter : RecyclerView.Adapter<PdpRunningOutAdapter.ViewHolder>() {

    /**
     * Payloads are disabled, so replacing one non-null model with another triggers a plain
     * notifyItemChanged and a full rebind.
     */
    var uiModel: RunningOutUiModel? by RunningOutItemDelegate(null, this, false)

    override fun getItemViewType(position: Int) = PdpViewType.RUNNING_OUT.ordinal

    override fun getItemCount() = if (uiModel != null) 1 else 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        uiModel?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemView = parent.inflateViewHolder(R.layout.item_pdp_running_out)

        return ViewHolder(itemView)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val binding = ItemPdpRunningOutBinding.bind(v)

        fun bind(uiModel: RunningOutUiModel) {
            // The runningOutResId string receives the quantity as its format argument.
            binding.textViewLabel.text = itemView.context.getString(
                uiModel.type.runningOutResId,
                uiModel.quantity
            )
        }
    }
}
