/*
 * Bundle-filling callback that leaves the arguments untouched, for destinations that need no
 * extras.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import android.os.Bundle

internal object EmptyBundleSetter : (Bundle) -> Unit {
    override fun invoke(arguments: Bundle) {
        // no extras to add
    }
}
