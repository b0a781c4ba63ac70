/*
 * Hosts the card password creation screen. In `onCreate` it runs the common and card initializers,
 * passes the view model a flag read from the intent extras, and shows the creation fragment
 * without animations under a fixed back stack name.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.activity

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.card.di.CardInitializer
import br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.fragment.CreateCardPasswordFragment
import br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.viewModel.CreateCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.common.di.CommonInitializer
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity

class CreateCardPasswordActivity : BaseContainerActivity<CreateCardPasswordViewModel>() {

    private val isNewVTExFlow by lazy {
        // Read lazily on first use in `onCreate`. Missing extras, a missing key or a non-Boolean
        // value all yield false.
        intent.extras?.get("br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.activity.CreateCardPasswordActivity") as? Boolean ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonInitializer.init()
        CardInitializer.init()
        viewModel.setIsNewVTExFlow(isNewVTExFlow)
        navigateTo(
            CreateCardPasswordFragment.newInstance(),
            CARD_PASSWORD_BACK_STACK,
            enterAnimation = 0,
            exitAnimation = 0
        )
    }

    companion object {
        const val CARD_PASSWORD_BACK_STACK = "card_password_back_stack"
    }
}
