/*
 * Builds the list of rows for the my-account screen from MyAccountEnum and posts it for the view
 * to observe.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem.ItemData
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem.MyAccountEnum

class MyAccountViewModel : BaseUnicoCheckViewModel() {

  private val _personalInfoData = SingleLiveEvent<List<ItemData>>()
  val personalInfoData: SingleLiveEvent<List<ItemData>> = _personalInfoData

  fun requestPersonalInfoData() {
    ArrayList<ItemData>().apply {
      MyAccountEnum.values().toList()
        .forEach { accountItem ->
          if(!accountItem.equals(MyAccountEnum.NONE)) {
            this.add(accountItem)
          }
        }
    }.also(_personalInfoData::postValue)
  }
}
