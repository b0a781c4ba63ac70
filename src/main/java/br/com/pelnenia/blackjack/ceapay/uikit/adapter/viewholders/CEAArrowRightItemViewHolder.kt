/*
 * Fills a CeaArrowRightWrapperBinding from a GenericArrowRightListItem. Title, title colour and
 * click handler are set on every bind. The styling fields are optional and change the view only
 * when they are non-null.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaArrowRightWrapperBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem

class CEAArrowRightItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var binding = CeaArrowRightWrapperBinding.bind(itemView)

    fun bindWith(arrowRightListItem: GenericArrowRightListItem, clickListener: (AdaptableItem) -> Unit) {
        binding.item.title = arrowRightListItem.title()
        binding.item.titleColor = arrowRightListItem.textColor
        binding.item.setOnClickListener { clickListener.invoke(arrowRightListItem) }

        // Each optional field from here on is applied only when non-null. A null leaves that
        // property as the view already had it, including a value set by an earlier bind of this
        // holder.
        arrowRightListItem.isTextBold?.let { binding.item.setTextIsBold(it) }

        arrowRightListItem.hasBorderBackground?.also {
            // True puts the neutral light card drawable on the root; false clears the root
            // background to null.
            binding.root.background = if (it) {
                ResourcesCompat.getDrawable(binding.item.resources, R.drawable.bg_card_neutral_light, null)
            } else {
                null
            }
        }

        arrowRightListItem.textSize?.also {
            binding.item.textsize = it.toInt()
        }

        arrowRightListItem.imagePadding?.also {
            binding.item.imagePadding = it.toInt()
        }

        arrowRightListItem.textPadding?.also {
            binding.item.setPaddingStart(it.toFloat())
        }

        // One value pads all four sides of the root equally, so 8 gives 8 on the left, top, right
        // and bottom.
        arrowRightListItem.extraPadding?.also {
            binding.root.setPadding(it.toInt(), it.toInt(), it.toInt(), it.toInt())
        }
    }
}
