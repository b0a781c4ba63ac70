/*
 * Submits an edited address, together with the card password, through ProfileUseCase. It reports
 * the result as one Boolean-String-Boolean triple on newAddress. editAddress runs the call in a
 * coroutine, and both outcomes go through updateCardCheckDataWith. As a result, observers see one
 * shape for every result.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.core.extensions.toTriple
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.AddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangeAddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.domain.usecase.ProfileUseCase
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAError
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

import kotlinx.coroutines.launch

class AddressCardPasswordViewModel(
  private val useCase: ProfileUseCase
) : BaseViewModel() {

  /**
   * Holds success, error message and the blocked-by-too-many-tries flag, as built by
   * updateCardCheckDataWith.
   */
  private val _newAddress = MutableLiveData<Triple<Boolean, String, Boolean>>()
  val newAddress: LiveData<Triple<Boolean, String, Boolean>> = _newAddress

  /**
   * With no arguments this posts a plain failure: not successful, an empty message and not
   * blocked. Callers set only the fields that differ.
   */
  internal fun updateCardCheckDataWith(
    isSuccess: Boolean = false,
    errorMessage: String = String.EMPTY,
    isCardBlockedByTooManyTries: Boolean = false
  ) {
    // postValue lets this run off the main thread. If several values are posted before the main
    // thread handles them, observers only receive the last one.
    _newAddress.postValue(
      Pair(
        Pair(isSuccess, errorMessage),
        isCardBlockedByTooManyTries
      ).toTriple()
    )
  }

  fun editAddress(
    address: AddressEntity,
    cardPassword: String
  ) {
    launch {
      useCase.editAddress(ChangeAddressEntity(address, cardPassword))
        .onError { exception ->
          exception.run {
            // The blocked flag is true only when ceaError is present and its type is
            // TOO_MANY_TRIES. A null ceaError compares unequal and yields false.
            updateCardCheckDataWith(
              errorMessage = errorMessage,
              isCardBlockedByTooManyTries = ceaError?.getErrorType() == CEAError.ErrorType.TOO_MANY_TRIES
            )
          }
        }
        .apply {
          // Runs on the result returned by onError, so the success branch is checked after the
          // error branch.
          onSuccess {
            updateCardCheckDataWith(
              isSuccess = true
            )
          }
        }
    }
  }
}
