/*
 * Hosts ImportCardInfoFragment. onCreate calls CardInitializer.init() before the first navigation
 * and passes 0 for both the enter and exit animation.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.activity

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.card.di.CardInitializer
import br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.fragment.ImportCardInfoFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel

class ImportCardInfoActivity : BaseContainerActivity<BaseViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CardInitializer.init()
        navigateTo(
            ImportCardInfoFragment.newInstance(),
            IMPORT_CARD_INFO_BACK_STACK,
            enterAnimation = 0,
            exitAnimation = 0
        )
    }

    companion object {
        /**
         * Back-stack name under which ImportCardInfoFragment is added.
         */
        const val IMPORT_CARD_INFO_BACK_STACK = "import_card_info_back_stack"
    }
}
