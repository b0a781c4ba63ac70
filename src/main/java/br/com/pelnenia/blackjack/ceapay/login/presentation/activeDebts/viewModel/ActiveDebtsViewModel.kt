package br.com.pelnenia.blackjack.ceapay.login.presentation.activeDebts.viewModel

import br.com.pelnenia.blackjack.ceapay.common.info.domain.usecase.GenericScreenInfoUseCase
import br.com.pelnenia.blackjack.ceapay.common.info.viewModel.GenericInfoBaseViewModel

/**
 * Loads the active-debts information page shown before the user negotiates the debts.
 */
class ActiveDebtsViewModel(
    infoUseCase: GenericScreenInfoUseCase
) : GenericInfoBaseViewModel(infoUseCase) {

    /**
     * Nothing in the module names this page's id; 2 keeps it apart from the account-deletion page (1).
     */
    override val infoPageId = ACTIVE_DEBTS_INFO_PAGE_ID

    companion object {
        const val ACTIVE_DEBTS_INFO_PAGE_ID = 2
    }
}
