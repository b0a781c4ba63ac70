/*
 * Parcelable dialog selector option that exposes its private text only through title().
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleDialogSelectorItem(private val text: String) : DialogSelectorItem {
    override fun title() = text
}
