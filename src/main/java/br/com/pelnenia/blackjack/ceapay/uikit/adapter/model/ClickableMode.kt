package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

/** Which text of a help item takes the click: the title, the subtitle, or both. */
enum class ClickableMode {
    TITLE, SUBTITLE, ALL
}
