/*
 * Returns the one Fragment it was built with on each call, behaving just like FragmentSupplier.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import androidx.fragment.app.Fragment

internal class FragmentSupplierAlt(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
