/*
 * Binds the account-deletion screen to the shared info view model, choosing which page id it uses.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel

import br.com.pelnenia.blackjack.ceapay.common.info.domain.usecase.GenericScreenInfoUseCase
import br.com.pelnenia.blackjack.ceapay.common.info.viewModel.GenericInfoBaseViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE

class AccountDeletionViewModel constructor(
  infoUseCase: GenericScreenInfoUseCase
) : GenericInfoBaseViewModel(infoUseCase) {

  /**
   * Replaces the page id declared in GenericInfoBaseViewModel; changing this constant changes the
   * page this screen shows.
   */
  override val infoPageId = Int.ONE
}
