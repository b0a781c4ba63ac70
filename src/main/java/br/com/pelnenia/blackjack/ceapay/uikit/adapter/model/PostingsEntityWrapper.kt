/*
 * Outer level of postings nesting: a titled section holding PostingViewEntity groups, which in
 * turn hold PostingListItem rows.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

data class PostingsEntityWrapper(
    val sectionTitle: String,
    val postings: List<PostingViewEntity>
): SimpleListItem {
    override fun title() = sectionTitle

    override fun itemType() = CEAGenericAdapter.POSTINGS_WRAPPER
}
