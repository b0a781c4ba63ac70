/*
 * Describes one pager page: its title, a lambda that creates the Fragment only when it is called,
 * and a tag built from the title with its spaces removed.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import androidx.fragment.app.Fragment

import br.com.pelnenia.blackjack.ceapay.uikit.extensions.removeAllSpaces

data class ViewPagerItem(
    val title: String,
    val fragment: () -> Fragment,
    val tag: String = title.removeAllSpaces() + ":TAG"
)
