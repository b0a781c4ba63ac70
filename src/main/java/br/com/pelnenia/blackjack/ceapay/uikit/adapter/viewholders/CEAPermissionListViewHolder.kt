/*
 * Fills a permission item layout from a PermissionItem. Its icon, title and description resource
 * ids become one drawable and two strings through the row's context. No click handling is set.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.databinding.CeaPermissionItemBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PermissionItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat

class CEAPermissionListViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val binding = CeaPermissionItemBinding.bind(itemView)
    /**
     * The root view's context is read once and reused for every bind.
     */
    private val context = binding.root.context

    fun bind(permissionItem: PermissionItem) {

        binding.apply {

            ivIcon.setImageDrawable(context.getDrawableCompat(permissionItem.icon))
            tvTitle.text = context.getString(permissionItem.title)
            tvDescription.text = context.getString(permissionItem.description)

        }

    }

}
