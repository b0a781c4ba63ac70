/*
 * Shows one ImageCardItem as a thumbnail card. bind loads the item's path into the image view with
 * Glide, showing a placeholder until the load finishes, and sends a click anywhere on the card to
 * the callback with that same item.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaImageCardItemBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageCardItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setMatchParent
import com.bumptech.glide.Glide

class CEAImageCardListViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    CEAGenericAdapter.ParentMatcher {

    private val binding = CeaImageCardItemBinding.bind(itemView)
    private val context = binding.root.context

    fun bind(
        photoPath: ImageCardItem,
        clickListener: ((AdaptableItem) -> Unit)
    ) {

        // Glide binds the request to the target ImageView, so loading into the same view on a
        // recycled holder replaces the earlier request for it.
        Glide.with(context)
            .load(photoPath.path)
            .placeholder(R.drawable.ic_placeholder)
            .into(binding.ivThumbnail)

        binding
            .root
            .setOnClickListener {
                clickListener.invoke(photoPath)
            }

    }

    override fun matchParent() = itemView.setMatchParent()

}
