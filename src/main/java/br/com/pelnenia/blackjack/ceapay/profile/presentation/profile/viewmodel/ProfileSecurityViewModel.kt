/*
 * Exposes the security screen's rows.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem.SecurityEnum

class ProfileSecurityViewModel : BaseUnicoCheckViewModel() {

  /**
   * Returns every SecurityEnum constant in declaration order, with nothing filtered out.
   */
  fun getSecurityItems() = SecurityEnum.values().asList()

}
