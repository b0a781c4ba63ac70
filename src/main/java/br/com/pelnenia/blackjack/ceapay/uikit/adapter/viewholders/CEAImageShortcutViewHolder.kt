/*
 * Binds an ImageShortcutEntity to the shortcut view inside its wrapper layout by setting its
 * label, optional image and mode. A tap on the shortcut passes the entity to the click callback.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.databinding.CeaImageShortcutWrapperBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageShortcutEntity

class CEAImageShortcutViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val binding = CeaImageShortcutWrapperBinding.bind(itemView)

    fun bindWith(
        item: ImageShortcutEntity,
        clickListener: ((AdaptableItem) -> Unit)
    ) {

        binding.apply {

            shortcut.label = item.title

            // With a null image resource, null is assigned rather than the assignment being
            // skipped, so the previous row's drawable is not carried over by this code.
            shortcut.image = item.image
                ?.let {
                    ContextCompat.getDrawable(
                        shortcut.context,
                        it
                    )
                }

            shortcut.updateMode(
                item.mode
            )

            shortcut
                .setOnClickListener {
                    clickListener.invoke(item)
                }

        }

    }

}
