/*
 * Shows one see-too item: Glide loads an icon from the item's image path, and the description is
 * rendered as spannable text. matchParent stretches the whole item view.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaSeeTooItemBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.SeeTooItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setMatchParent

import com.bumptech.glide.Glide

class CEASeeTooListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CEAGenericAdapter.ParentMatcher {

    /**
     * The binding is created once per holder from the inflated view and reused on every bind.
     */
    private val binding = CeaSeeTooItemBinding.bind(itemView)
    private val context = binding.root.context

    fun bind(item: SeeTooItem) {
        // Glide shows the placeholder in ivIcon until the load from imagePath finishes, so a
        // recycled row does not keep its old icon in the meantime.
        Glide.with(context)
            .load(item.imagePath)
            .placeholder(R.drawable.ic_placeholder)
            .into(binding.ivIcon)
        binding.textView.text = item.description.getSpannableText()
    }

    override fun matchParent() {
        itemView.setMatchParent()
    }

}
