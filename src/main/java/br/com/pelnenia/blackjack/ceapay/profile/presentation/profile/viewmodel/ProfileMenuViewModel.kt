/*
 * Supplies the profile menu: a fixed list of entries, the saved user name, and the previous year's
 * settlement. The menu list and the settlement result are each posted on their own
 * SingleLiveEvent.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.SettlementEntity
import br.com.pelnenia.blackjack.ceapay.profile.domain.usecase.ProfileUseCase
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem.ProfileEnum
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem.ProfileEnum.BIOMETRIC
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem.ProfileEnum.DELETE_ACCOUNT
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem.ProfileEnum.PRIVACY_POLICIES
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem.ProfileEnum.PROFILE_MY_ACCOUNT
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem.ProfileEnum.SETTLEMENT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.currentYear

import kotlinx.coroutines.launch

class ProfileMenuViewModel(private val useCase: ProfileUseCase) : BaseUnicoCheckViewModel() {

  /**
   * Entries appear in this exact order. Adding a new ProfileEnum constant does not show it until
   * it is listed here.
   */
  fun getList() {
    // _menuData is declared further down but is set during construction, so this works once the
    // instance exists.
    _menuData.postValue(
      listOf(
        PROFILE_MY_ACCOUNT,
        BIOMETRIC,
        SETTLEMENT,
        PRIVACY_POLICIES,
        DELETE_ACCOUNT
      )
    )
  }

  /**
   * On failure the pair is null and the error message. On success it is the settlement and null.
   */
  private val _settlementData = SingleLiveEvent<Pair<SettlementEntity?, String?>>()
  val settlementData: SingleLiveEvent<Pair<SettlementEntity?, String?>> = _settlementData

  private val _menuData = SingleLiveEvent<List<ProfileEnum>>()
  val menuData: SingleLiveEvent<List<ProfileEnum>> = _menuData

  /**
   * Read synchronously from saved data, with no coroutine or network call.
   */
  fun getUserName() = useCase.getSavedUserData().userName

  fun requestSettlementData() {
    launch {
      // Asks for the year before the current calendar year, as returned by currentYear().
      useCase.requestSettlementData(currentYear() - 1)
        .onError { exception ->
          exception.run {
            _settlementData.postValue(Pair(null, errorMessage))
          }
        }
        .apply {
          onSuccess { settlement ->
            _settlementData.postValue(
              Pair(
                settlement,
                null
              )
            )
          }
        }
    }
  }
}
