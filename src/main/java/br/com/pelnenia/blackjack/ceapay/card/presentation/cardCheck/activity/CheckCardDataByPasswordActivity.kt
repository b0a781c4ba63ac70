/*
 * Hosts the card-data check: onCreate calls CardInitializer.init() and then opens
 * CheckCardDataWithPasswordFragment under CHECK_CARD_DATA_BACK_STACK.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.activity

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.card.di.CardInitializer
import br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.fragment.CheckCardDataWithPasswordFragment
import br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.viewModel.ChangeCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity

class CheckCardDataByPasswordActivity : BaseContainerActivity<ChangeCardPasswordViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate and before navigateTo, so whatever CardInitializer sets up
        // is ready before the first fragment is created.
        CardInitializer.init()
        navigateTo(
            CheckCardDataWithPasswordFragment.newInstance(),
            CHECK_CARD_DATA_BACK_STACK
        )
    }

    companion object {
        /**
         * The fragment imports this name and uses it both as its own backStack and when it
         * navigates to ShowCardFragment.
         */
        const val CHECK_CARD_DATA_BACK_STACK = "check_card_data_back_stack"
    }
}
