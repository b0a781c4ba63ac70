/*
 * Produces a new FragHomeBinding on each call, inflated with the fragment's layoutInflater.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import br.com.pelnenia.blackjack.ceapay.databinding.FragHomeBinding

internal class HomeBindingInflater(private val fragment: Fragment) : () -> ViewBinding {
    /**
     * No parent view is passed, so layout params from a container are not applied at inflation.
     */
    override fun invoke(): ViewBinding = FragHomeBinding.inflate(fragment.layoutInflater)
}
