/*
 * Maps a card status to a follow-up action run as a dialog callback: the enum on the held
 * CardStatusModel decides between opening an activity by its class name and switching the home
 * screen to another tab.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import androidx.fragment.app.DialogFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.home.domain.model.CardStatusModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.RedirectStatus
import br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity

internal class CardStatusRedirect(
    private val cardStatus: CardStatusModel,
    private val fragment: HomeFragment
) : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        // Only these three statuses act; any other value reaches the empty branch, so the callback
        // then does nothing.
        when (cardStatus.enum) {
            RedirectStatus.UNBLOCK_FLOW -> fragment.startActivityByName(
                "br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.activity.CheckCardDataByPasswordActivity"
            )
            RedirectStatus.INSTALLMENTS -> fragment.navigateToItem(HomeActivity.HomeFragments.INVOICE)
            RedirectStatus.SAC_SCREEN -> fragment.navigateToItem(HomeActivity.HomeFragments.HELP)
            else -> {}
        }
    }
}
