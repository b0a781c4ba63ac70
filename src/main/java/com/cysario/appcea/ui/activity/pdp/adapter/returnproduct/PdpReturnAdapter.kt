/*
 * Shows at most one return-information row, driven by uiModel: assigning a different value
 * notifies an insert, removal or change at position 0, and getItemCount reports 0 or 1 to match.
 * Binding picks one of two title and description string pairs from isCea and makes the row's frame
 * call onClick with that same flag.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.returnproduct

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpReturnBinding
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import ela.cea.app.common.util.extension.inflateViewHolder
import kotlin.properties.Delegates

class PdpReturnAdapter(
    private val onClick: (isCea: Boolean) -> Unit,
) : RecyclerView.Adapter<PdpReturnAdapter.ViewHolder>() {

    // Single item adapter: inserts, removes or refreshes position 0 depending on presence
    var uiModel: PdpReturnUiModel?
            by Delegates.vetoable<PdpReturnUiModel?>(null) { _, oldValue, newValue ->
                if (oldValue == newValue) return@vetoable false
                val hadItem = oldValue != null
                val hasItem = newValue != null
                // Null to null is already rejected above, so exactly one branch matches; e.g. null
                // to PdpReturnUiModel(true) inserts, and true to false changes.
                when {
                    !hadItem && hasItem -> notifyItemInserted(0)
                    hadItem && !hasItem -> notifyItemRemoved(0)
                    hadItem && hasItem -> notifyItemChanged(0)
                }
                // Accepting lets the delegate store newValue.
                true
            }

    //region Overrides RecyclerView.Adapter
    override fun getItemCount(): Int {
        return if (uiModel != null) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return PdpViewType.RETURN.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding happens only while the count is 1, and the let keeps the nullable read safe for
        // the compiler.
        uiModel?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_return))
    }
    //endregion

    //region ViewHolder
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemPdpReturnBinding.bind(itemView)

        fun bind(uiModel: PdpReturnUiModel) {
            // The listener captures the model given to this bind, so each rebind replaces it with
            // the current flag.
            binding.frameReturn.setOnClickListener {
                onClick(uiModel.isCea)
            }
            if (uiModel.isCea) {
                binding.textViewTitle.setText(R.string.pdp_return_1P_title)
                binding.textViewDescription.setText(R.string.pdp_return_1P_description)
            } else {
                binding.textViewTitle.setText(R.string.pdp_return_3P_title)
                binding.textViewDescription.setText(R.string.pdp_return_3P_description)
            }
        }
    }
    //endregion
}
