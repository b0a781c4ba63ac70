/*
 * Shows a single CeaPay banner row in a RecyclerView while the banner model is visible, and no row
 * otherwise. Assigning uiModel passes the old and new visibility to singleItemDelegate.
 * getItemCount then reports one or zero items, and onBindViewHolder hands the current model and
 * this adapter's closeClick to the banner view.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.ceapay

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpCeapayBinding
import com.cysario.appcea.refactoring.feature.ceapay.view.CeaPayBannerUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import ela.cea.app.common.util.extension.inflateViewHolder
import com.cysario.appcea.ui.activity.pdp.adapter.singleItemDelegate

class PdpCeaPayAdapter(
    val closeClick: () -> Unit,
) : RecyclerView.Adapter<PdpCeaPayAdapter.ViewHolder>() {

    // Notifies the adapter from the old and new visibility of the single banner item
    var uiModel by singleItemDelegate(
        CeaPayBannerUiModel.createDefault(),
        isPayloadEnabled = true
    ) { oldModel, newModel ->
        oldModel.isVisible to newModel.isVisible
    }

    /**
     * The count follows isVisible, the same flag the delegate lambda compares, so a change from
     * false to true goes from 0 to 1 item.
     */
    override fun getItemCount(): Int = if (uiModel.isVisible) 1 else 0

    override fun getItemViewType(position: Int): Int = PdpViewType.CEAPAY.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Skips binding when the model is not visible, so the view keeps whatever it last showed.
        if (uiModel.isVisible) {
            holder.bind(uiModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_ceapay))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemPdpCeapayBinding.bind(view)

        fun bind(uiModel: CeaPayBannerUiModel) {
            with(binding.bannerCeaPay) {
                // Set on every bind, before the model, so any reused holder calls this adapter's
                // closeClick.
                closeCallback = this@PdpCeaPayAdapter.closeClick
                setUiModel(uiModel)
            }
        }
    }
}
