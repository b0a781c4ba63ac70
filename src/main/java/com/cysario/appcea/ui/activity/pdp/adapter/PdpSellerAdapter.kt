/*
 * Shows one seller row while sellerName is non-null and no row while it is null. The name delegate
 * vetoes an assignment equal to the current name. On a real change it calls
 * notifySingleItemChanged with whether a name was and is present, plus the new name.
 * onBindViewHolder and getItemCount then read the stored name.
 */
package com.cysario.appcea.ui.activity.pdp.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpSellerBinding
import ela.cea.app.common.util.extension.inflateViewHolder

class PdpSellerAdapter : RecyclerView.Adapter<PdpSellerAdapter.ViewHolder>() {
    var sellerName by PdpSellerNameDelegate(null, this)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemPdpSellerBinding.bind(itemView)
        private val textSeller = binding.textSeller

        fun bind(sellerName: String) {
            textSeller.setSellerText(sellerName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            parent.inflateViewHolder(R.layout.item_pdp_seller)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A delegated property cannot be smart-cast, so let turns it into a non-null String for
        // bind, and a null name binds nothing.
        sellerName?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        // Example: a name gives 1, and null gives 0.
        return if (sellerName != null) {
            1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Uses the SELLER ordinal, which shifts if PdpViewType entries are reordered.
        return PdpViewType.SELLER.ordinal
    }
}
