package br.com.pelnenia.blackjack.ceapay.statements.domain.model

import android.os.Parcelable

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ListingStatus
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PostingListItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.bothPresent

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Data class representing the items to be posted on the current statement
 * @property description - the posting description
 * @property value - the posting value
 * @property status - the posting status
 * @see [PostingListItem]
 */
@Parcelize
data class ListingItems(
    @SerializedName("descricao")
    val description: String? = null,
    @SerializedName("valor")
    val value: Double? = null,
    @SerializedName("status")
    val status: ListingStatus? = null
) : Parcelable {

    /**
     * Function that returns the current list item as a [PostingListItem] instead of directly parsing
     * the current object
     * @return [PostingListItem] containing the description, the value and the status
     * @see [bothPresent]
     */
    fun asPostingListItem(): PostingListItem? = (description to value).bothPresent()?.let {
        // A missing status falls back to ListingStatus.OTHER rather than dropping the posting, so
        // only a null result from bothPresent on the description and value pair makes this return
        // null instead of an item.
        PostingListItem(it, status ?: ListingStatus.OTHER)
    }
}
