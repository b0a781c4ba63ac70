/*
 * Click listener adapter that ignores the clicked View and only runs the reload callback.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import android.view.View

internal class ReloadClickHandler(private val onBtReload: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        onBtReload()
    }
}
