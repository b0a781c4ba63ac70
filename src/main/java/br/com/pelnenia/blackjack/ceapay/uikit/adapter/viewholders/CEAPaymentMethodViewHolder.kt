/*
 * Renders a PaymentMethodItemEntity row. Title and subtitle are string resource ids resolved
 * through the row's context, and the icon is an image resource. The tag shows only for new items
 * and the divider is hidden on the last row. A tap anywhere on the row reaches the callback.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.databinding.CeaPaymentMethodItemBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PaymentMethodItemEntity

class CEAPaymentMethodViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private var binding: CeaPaymentMethodItemBinding = CeaPaymentMethodItemBinding.bind(itemView)
    private val context = binding.root.context

    fun bind(
        item: PaymentMethodItemEntity,
        clickListener: ((AdaptableItem) -> Unit),
        isLastItem: Boolean,
    ) {

        binding
            .root
            .setOnClickListener {
                clickListener.invoke(item)
            }

        binding.apply {
            // getString resolves a resource id, so an id that does not exist throws
            // Resources.NotFoundException.
            tvTitle.text = context.getString(item.title)
            tvSubTitle.text = context.getString(item.subtitle)
            tvTag.isVisible = item.isNewItem
            ivIcon.setImageResource(item.icon)
            viewDivider.isVisible = isLastItem.not()
        }
    }

}
