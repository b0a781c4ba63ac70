/*
 * Holds the postings for one date as read by Gson, and converts them into a PostingViewEntity.
 */
package br.com.pelnenia.blackjack.ceapay.statements.domain.model

import android.os.Parcelable
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PostingViewEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatementListing(
    @SerializedName("data") val date: String? = null,
    @SerializedName("lancamentos") val items: List<ListingItems>? = null
) : Parcelable {

    /**
     * A null date becomes an empty string and a null list becomes an empty list; items whose
     * asPostingListItem returns null are dropped.
     */
    fun asPostingViewEntity() = PostingViewEntity(
        postingList = Pair(
            date ?: "",
            items?.mapNotNull {
                it.asPostingListItem()
            } ?: emptyList()
        )
    )
}
