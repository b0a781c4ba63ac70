/*
 * Shows one product description row, present only while descriptionUiModel is non-null. Binding
 * renders the description as HTML and trims it, then fills or clears the seller text. It then
 * wires the header's expand and collapse clicks, which show the description and, only when a
 * seller name exists, the seller line.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.description

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpProductDescriptionBinding
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import com.cysario.appcea.ui.activity.pdp.adapter.setSellerText
import ela.cea.app.common.util.extension.EMPTY
import ela.cea.app.common.util.extension.convertToHTML
import ela.cea.app.common.util.extension.hide
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.show
import com.cysario.appcea.ui.activity.pdp.adapter.singleItemDelegate

class PdpDescriptionAdapter : RecyclerView.Adapter<PdpDescriptionAdapter.ViewHolder>() {

    // Notifies the adapter from whether the old and new model are present
    var descriptionUiModel by singleItemDelegate<PdpDescriptionUiModel?>(null) { oldModel, newModel ->
        (oldModel != null) to (newModel != null)
    }

    override fun getItemCount(): Int = if (descriptionUiModel != null) 1 else 0

    override fun getItemViewType(position: Int): Int = PdpViewType.DESCRIPTION.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        descriptionUiModel?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_product_description))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemPdpProductDescriptionBinding.bind(itemView)
        private val textDescription = binding.productDescription
        private val textSeller = binding.productSellerDescription

        /**
         * A new click handler is registered on every bind, so toggling the header uses the
         * showSeller value of the latest bound model.
         */
        private fun setupHeader(showSeller:Boolean){
            binding.cvHeader.onClick { expand ->
                if(expand){
                    textDescription.show()
                    if(showSeller)
                        textSeller.show()
                    else
                        textSeller.hide()
                } else {
                    textDescription.hide()
                    textSeller.hide()
                }
            }
        }

        fun bind(description: PdpDescriptionUiModel) {

            // The predicate drops leading and trailing characters up to space, including newlines
            // and tabs, e.g. "\n Text \n" becomes "Text".
            textDescription.text = description.description.convertToHTML().trim { it <= ' ' }

            var showSeller = true

            // A null seller clears the text so a recycled holder shows no earlier seller, and
            // showSeller false keeps that line hidden on expand.
            if (description.sellerName != null)
                textSeller.setSellerText(description.sellerName)
            else {
                textSeller.text = String.EMPTY
                showSeller = false
            }

            // Runs last because the handler captures showSeller, which must already reflect the
            // seller check.
            setupHeader(showSeller)
        }
    }
}
