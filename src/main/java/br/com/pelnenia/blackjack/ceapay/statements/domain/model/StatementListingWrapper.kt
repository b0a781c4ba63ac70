package br.com.pelnenia.blackjack.ceapay.statements.domain.model

import android.os.Parcelable
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PostingsEntityWrapper
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatementListingWrapper(val items: List<StatementListing>) : Parcelable {

    /**
     * Listings with no postings after mapping are dropped; sectionTitle is always empty.
     */
    fun asPostingsEntityWrapper() =  PostingsEntityWrapper(
        sectionTitle = "",
        postings = items.map {
            it.asPostingViewEntity()
        }.filter { it.postingList.second.isNotEmpty() }
    )
}
