/*
 * Shows at most one buy button row, controlled by assigning uiModel. Its vetoable callback turns
 * changes of canShow into insert or remove notifications and any other change into a refresh of
 * position 0. getItemCount follows canShow. bind sets the label and enabled state from the current
 * model, so every shown field is reapplied on each refresh.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.buy

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpBuyBinding
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import ela.cea.app.common.util.extension.inflateViewHolder
import kotlin.properties.Delegates

class PdpBuyAdapter(
    private val buy: () -> Unit
) : RecyclerView.Adapter<PdpBuyAdapter.ViewHolder>() {

    // Equal values are rejected; otherwise the single item is inserted, removed or changed (no payload)
    var uiModel: BuyUiModel by Delegates.vetoable(BuyUiModel.createDefault()) { _, oldValue, newValue ->
        if (oldValue == newValue) return@vetoable false
        val wasVisible = oldValue.canShow
        val isVisible = newValue.canShow
        when {
            wasVisible && !isVisible -> notifyItemRemoved(0)
            !wasVisible && isVisible -> notifyItemInserted(0)
            // Without a payload the row is rebound in full. For example, if isPreSale turns true
            // while canShow stays true, the button is relabelled with the pre-sale text.
            isVisible -> notifyItemChanged(0)
        }
        true
    }

    override fun getItemCount() = if (uiModel.canShow) {
        1
    } else {
        0
    }

    override fun getItemViewType(position: Int) = PdpViewType.BUY.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(uiModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        parent.inflateViewHolder(R.layout.item_pdp_buy)
    )

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemPdpBuyBinding.bind(itemView)
        private val buttonBuy = binding.buttonBuy

        // The click listener is set once per holder and calls the adapter's buy callback.
        init {
            buttonBuy.setOnClickListener {
                buy()
            }
        }

        fun bind(uiModel: BuyUiModel) {
            buttonBuy.setText(
                if (uiModel.isPreSale) {
                    R.string.pdp_buy_in_pre_sale
                } else {
                    R.string.pdp_buy
                }
            )
            // A disabled button takes no clicks, so buy is not called while isEnabled is false,
            // even though the row is still shown.
            buttonBuy.isEnabled = uiModel.isEnabled
        }

    }

}
