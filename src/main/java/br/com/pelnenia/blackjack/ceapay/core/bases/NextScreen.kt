package br.com.pelnenia.blackjack.ceapay.core.bases

import androidx.fragment.app.Fragment

/**
 * Behavior to use whenever we want to inject the next fragment to be loaded
 */
public interface NextScreen {
    /**
     * The fragment to be loaded after this screen, supplied by the implementer.
     */
    public val nextFragment: Fragment
}
