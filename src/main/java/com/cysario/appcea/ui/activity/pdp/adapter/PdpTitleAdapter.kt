/*
 * Shows one product-title row while productName is non-null and no row while it is null. Its
 * delegate ignores an equal assignment and, on a change, calls notifySingleItemChanged with the
 * old and new presence of a name before the value is stored. The holder then writes the name
 * straight into its text view.
 */
package com.cysario.appcea.ui.activity.pdp.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpTitleBinding
import ela.cea.app.common.util.extension.inflateViewHolder

class PdpTitleAdapter : RecyclerView.Adapter<PdpTitleAdapter.ViewHolder>() {
    var productName by PdpTitleNameDelegate(null, this)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemPdpTitleBinding.bind(itemView)
        private val textName = binding.textViewName

        fun bind(productName: String) {
            // The name is written as given, with no formatting.
            textName.text = productName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            parent.inflateViewHolder(R.layout.item_pdp_title)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // let gives bind a non-null String, because the delegated property cannot be smart-cast,
        // and a null name skips binding.
        productName?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        // Example: "Shirt" gives a count of 1, and null gives 0.
        return if (productName != null) {
            1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Uses the TITLE ordinal, which changes if entries in PdpViewType are reordered.
        return PdpViewType.TITLE.ordinal
    }
}
