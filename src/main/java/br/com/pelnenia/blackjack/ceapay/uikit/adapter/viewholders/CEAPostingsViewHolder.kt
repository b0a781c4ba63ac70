/*
 * Forwards a PostingViewEntity to the postings component in its wrapper layout. The pair's first
 * component becomes the posting date and its second becomes the list of items.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.databinding.CeaPostingsWrapperBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PostingViewEntity

class CEAPostingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding: CeaPostingsWrapperBinding = CeaPostingsWrapperBinding.bind(itemView)

    fun bindWith(
        items: PostingViewEntity
    ) {

        binding.postings.setValues(
            listItems = items.postingList.second,
            postingDate = items.postingList.first
        )

    }
}
