package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountLimit
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

/**
 * A limit bar row: the limit shown, whether the bar animates to its value, whether the amounts are
 * censored, and whether a divider is drawn below it.
 */
data class CustomProgressBarItem(
    val limits: AccountLimit,
    val updateBar: Boolean = false,
    val isCensored: Boolean = false,
    val showDivider: Boolean = false
) : AdaptableItem {
    override fun itemType() = CEAGenericAdapter.CEA_CUSTOM_PROGRESS_BAR
}
