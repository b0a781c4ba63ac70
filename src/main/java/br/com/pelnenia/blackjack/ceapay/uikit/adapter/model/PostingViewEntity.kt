/*
 * Groups posting rows under one heading, using the pair's first element as title.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

/**
 * The list in the pair's second element is not read by the title or itemType overrides.
 */
data class PostingViewEntity(val postingList: Pair<String, List<PostingListItem>>): SimpleListItem {
    override fun title() = postingList.first

    override fun itemType() = CEAGenericAdapter.POSTINGS
}
