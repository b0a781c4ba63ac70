package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

/** A row of CEAGenericAdapter; itemType() picks its view holder. */
interface AdaptableItem {
    fun itemType(): Int
}
