package br.com.pelnenia.blackjack.ceapay.uikit.adapter

/** A snapper entry; isSelected is changed in place by CEASnapperAdapter.selectItem. */
data class SnappedItem(
    val title: String,
    val subtitle: String,
    var isSelected: Boolean
)
