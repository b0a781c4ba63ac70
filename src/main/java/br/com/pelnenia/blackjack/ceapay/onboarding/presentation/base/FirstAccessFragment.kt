package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base

import androidx.fragment.app.Fragment

/**
 * Screen of the first access flow that knows which screen comes next.
 */
interface FirstAccessFragment {
    /**
     * Each screen supplies the fragment it navigates to next.
     */
    val nextScreen: Fragment
    var screenData: String

    companion object {
        const val END = -10
    }
}
