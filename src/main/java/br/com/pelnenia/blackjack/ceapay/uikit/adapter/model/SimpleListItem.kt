/*
 * List-item contract with an optional title, subtitle and subtitle colour resource, each
 * defaulting to null.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import androidx.annotation.ColorRes

interface SimpleListItem : AdaptableItem {
    fun subtitle(): CharSequence? = null

    @ColorRes
    fun subtitleColor(): Int? = null

    fun title(): String? = null
}
