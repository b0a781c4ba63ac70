/*
 * Draws one posting line from a PostingListItem as a title label and a value label. Both labels
 * are struck through when the status is CANCELLED. The value label is hidden when the entry's
 * second component is null or zero, and that same component sets its text color through
 * getCEAPostingColor.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.databinding.CeaPostingsItemBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ListingStatus
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PostingListItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getCEAPostingColor
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isNullOrZero

class CEAPostingsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding: CeaPostingsItemBinding = CeaPostingsItemBinding.bind(itemView)

    fun bindWith(
        listItem: PostingListItem
    ) {

        binding.apply {

            tvFirstLabel.apply {
                text = listItem.title()
                // A cancelled posting is struck through, and this assignment replaces the other
                // paint flags; any other status clears the strike-through flag.
                paintFlags = if (listItem.status == ListingStatus.CANCELLED) {
                    Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }

            tvFirstValue.apply {
                text = listItem.subtitle()
                // The value label follows the same strike-through rule as the title, so a
                // cancelled posting shows both of its texts crossed out.
                paintFlags = if (listItem.status == ListingStatus.CANCELLED) {
                    Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }

                // A null or zero value hides the label, and any other value sets it visible again,
                // which a recycled row needs after an earlier hide.
                if (listItem.entry.second.isNullOrZero()) {
                    hide()
                } else {
                    visibility = View.VISIBLE
                }

                // The color is applied even when the label is hidden. getColor resolves the color
                // resource id that getCEAPostingColor returns for the entry's value.
                setTextColor(
                    ContextCompat.getColor(
                        tvFirstValue.context,
                        listItem.entry.second.getCEAPostingColor()
                    )
                )
            }
        }

    }

}
