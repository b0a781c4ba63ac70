/*
 * A callback for reporting a selected position, where the position is null when the argument is
 * omitted.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

interface PositionClickedListener {
    fun setSelectedPosition(position: Int? = null)
}
