/*
 * Reads the RedirectFlow from the launching intent and the stored user name from the view model,
 * then shows one RedirectionBlockFragment built from both. Both values are lazy, so they are first
 * resolved inside onCreate, after super.onCreate and CommonInitializer.init() have run.
 */
package br.com.pelnenia.blackjack.ceapay.common.sacRedirections.presentation.activity

import android.os.Bundle

import br.com.pelnenia.blackjack.ceapay.common.di.CommonInitializer
import br.com.pelnenia.blackjack.ceapay.common.sacRedirections.presentation.fragment.RedirectionBlockFragment
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.RedirectFlow
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity

class RedirectionCheckActivity : BaseContainerActivity<RedirectionCheckViewModel>() {

    /**
     * Throws IllegalArgumentException on first access if the extra is absent or is not a
     * RedirectFlow, so any caller starting this activity must put it under this key.
     */
    val redirectFlow: RedirectFlow by lazy {
        intent.extras?.get("extra_key_navigation_flow_locks") as? RedirectFlow
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"extra_key_navigation_flow_locks\" from type ${RedirectFlow::class.java}"
            )
    }

    val userName: String by lazy {
        viewModel.userName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CommonInitializer.init()

        navigateTo(
            fragment = RedirectionBlockFragment.newInstance(
                redirectFlow = redirectFlow,
                userName = userName
            ),
            backStack = BACK_STACK
        )
    }

    companion object {
        /**
         * Tag passed to navigateTo along with the fragment.
         */
        private const val BACK_STACK = "Redirection_Check_Activity_Back_Stack"
    }
}
