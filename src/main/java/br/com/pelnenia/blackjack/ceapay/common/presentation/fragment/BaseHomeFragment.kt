/*
 * Base for home-screen fragments: view setup first configures the action bar the subclass
 * supplies, then hands off to the subclass's own initChildView.
 */
package br.com.pelnenia.blackjack.ceapay.common.presentation.fragment

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onAppClosureRequested
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPayActionBar
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setupLibExperience

abstract class BaseHomeFragment<V : BaseViewModel> : BaseFragment<V>() {

    abstract val ceaActionbar: CEAPayActionBar

    override fun initView() {
        handleActionBar()
        initChildView()
    }

    abstract fun initChildView()

    private fun handleActionBar(): CEAPayActionBar {
        return ceaActionbar.setupLibExperience(
            true
        ) {
            // The action bar callback asks the host activity to close the app; the safe call skips
            // it when the fragment is detached.
            activity?.onAppClosureRequested()
        }

    }
}
