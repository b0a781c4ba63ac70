/*
 * Renders each freight option as a row showing its name, a seller line with the seller name in
 * bold and a darker color, the price text and the delivery estimate. ListAdapter keeps the
 * submitted list and compares updates through DIFF_CALLBACK. onCreateViewHolder inflates
 * item_pdp_freight, and onBindViewHolder passes the item at each position to ViewHolder.bind. The
 * inner ViewHolder reads the adapter's currentList to decide whether its divider shows.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.shipping

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.capitalize
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpFreightBinding
import com.cysario.appcea.ui.activity.pdp.service.dto.SlaItemDTO
import ela.cea.app.common.util.extension.inflateViewHolder

class PdpFreightAdapter : ListAdapter<SlaItemDTO, PdpFreightAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_freight))

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemPdpFreightBinding.bind(itemView)

        // Only the last sellerName.length characters of the formatted text are styled, so the
        // seller name must come at the end of the delivered_by string. For a 20-character text and
        // a 6-character name, both spans cover indices 14 to 20.
        private fun formattedSellerName(sellerName: String): SpannableString {
            val binderText = binding.root.context.getString(R.string.delivered_by, sellerName)
            val spannable = SpannableString(binderText)

            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                spannable.length - sellerName.length,
                spannable.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.darkText)),
                spannable.length - sellerName.length,
                spannable.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            return spannable
        }

        // With three items, positions 0 and 1 show the divider and position 2 hides it. ViewHolder
        // is inner so it can read the adapter's currentList for this check.
        fun bind(item: SlaItemDTO) {
            with(binding) {
                tvName.text = item.name
                tvSeller.text = formattedSellerName(item.sellerName)
                tvValue.text = item.priceText.capitalize()
                tvDeliveryDays.text = item.shippingEstimateDesc

                // The divider is hidden below the last item
                vFreightDivider.visibility =
                    if (layoutPosition != currentList.size - 1) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SlaItemDTO>() {
            override fun areItemsTheSame(oldItem: SlaItemDTO, newItem: SlaItemDTO) = true
            // Items count as unchanged when their names match, so a changed price or estimate
            // under the same name does not cause a rebind.
            override fun areContentsTheSame(oldItem: SlaItemDTO, newItem: SlaItemDTO) =
                oldItem.name == newItem.name
        }
    }

}
