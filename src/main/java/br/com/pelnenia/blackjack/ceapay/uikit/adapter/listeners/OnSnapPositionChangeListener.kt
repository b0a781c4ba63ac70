/*
 * Callback that SnapPositionListener calls with each newly settled snap position.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.listeners

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
