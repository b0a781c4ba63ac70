/*
 * Posting status that Gson reads by serialized name.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import com.google.gson.annotations.SerializedName

enum class ListingStatus {
    @SerializedName("Processada") PROCESSED,
    @SerializedName("Cancelada") CANCELLED,
    /**
     * OTHER has no serialized name, so Gson matches it only by its constant name.
     */
    OTHER
}
