/*
 * Shows at most one row with wishlist and share buttons, driven only by the uiModel property.
 * Assigning uiModel runs the vetoable callback, which turns a change of enabled into an insert or
 * removal and any other visible change into a refresh of position 0. getItemCount reads the same
 * enabled flag, so the count matches those notifications. The view holder passes button clicks to
 * the two constructor callbacks and, on bind, only reflects the favorite flag.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.actions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpActionsBinding
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import ela.cea.app.common.util.extension.inflateViewHolder
import kotlin.properties.Delegates

class PdpActionsAdapter(
    private val onWishlistClick: () -> Unit,
    private val share: () -> Unit
) : RecyclerView.Adapter<PdpActionsAdapter.ViewHolder>() {

    // Equal values are rejected; otherwise the single item is inserted, removed or changed (with payload)
    var uiModel: ActionUiModel by Delegates.vetoable(ActionUiModel()) { _, oldValue, newValue ->
        if (oldValue == newValue) return@vetoable false
        // The callback runs before the new value is stored, and returning true stores it. A change
        // while the row stays hidden, such as favorite going from false to true with enabled
        // false, matches no branch but is still kept, so a later insert binds the new favorite.
        val wasVisible = oldValue.enabled
        val isVisible = newValue.enabled
        when {
            wasVisible && !isVisible -> notifyItemRemoved(0)
            !wasVisible && isVisible -> notifyItemInserted(0)
            // The payload is not read here: the default payload bind delegates to the two-argument
            // onBindViewHolder, which rebinds the whole row.
            isVisible -> notifyItemChanged(0, newValue)
        }
        true
    }

    override fun getItemCount() = if (uiModel.enabled) 1 else 0
    override fun getItemViewType(position: Int) = PdpViewType.ACTIONS.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(uiModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        parent.inflateViewHolder(R.layout.item_pdp_actions)
    )

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemPdpActionsBinding.bind(itemView)
        private val buttonWishlist = binding.buttonWishlist
        private val buttonShare = binding.buttonShare

        // Listeners are attached once per holder rather than on each bind, and as an inner class
        // the holder calls the adapter's callbacks directly.
        init {
            buttonWishlist.setOnClickListener {
                onWishlistClick()
            }
            buttonShare.setOnClickListener {
                share()
            }
        }

        fun bind(uiModel: ActionUiModel) {
           buttonWishlist.isSelected = uiModel.favorite
        }

    }

}
