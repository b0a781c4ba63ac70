/*
 * Loads the user's personal data, registered address and card status, edits the address, and looks
 * up an address from a zip code. Each public method starts a coroutine through `launch`, calls one
 * use case, and posts the outcome to a private MutableLiveData that is exposed read-only to
 * observers. Result pairs carry the data in `first` and an error message in `second`. Both
 * `getAddressInfo` and `checkUserZipCode` post into the same address stream, so an observer sees
 * whichever call finished last and cannot tell which one it was.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.card.data.entity.CardStatusEntity
import br.com.pelnenia.blackjack.ceapay.card.domain.usecase.CardUseCase
import br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address.AddressModel
import br.com.pelnenia.blackjack.ceapay.common.address.domain.usecase.address.GetAddressUseCase
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.core.extensions.toTriple
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.AddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangeAddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.PersonalInfoEntity
import br.com.pelnenia.blackjack.ceapay.profile.domain.usecase.ProfileUseCase
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAError
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SPACE
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val useCase: ProfileUseCase,
    private val addressUseCase: GetAddressUseCase,
    private val cardUseCase: CardUseCase
) : BaseUnicoCheckViewModel() {

    /**
     * `postValue` can be called off the main thread, but if several values are posted before the
     * main thread handles them, observers receive only the latest one.
     */
    private val _personalInfoData = MutableLiveData<Pair<PersonalInfoEntity?, String?>>()
    val personalInfoData: LiveData<Pair<PersonalInfoEntity?, String?>> = _personalInfoData

    private val _personalAddressData = MutableLiveData<Pair<AddressEntity?, String?>>()
    val personalAddressData: LiveData<Pair<AddressEntity?, String?>> = _personalAddressData

    private val _cardStatusData = MutableLiveData<Pair<CardStatusEntity?, String?>>()
    val cardStatusData: LiveData<Pair<CardStatusEntity?, String?>> = _cardStatusData

    private val _newAddress = MutableLiveData<Triple<Boolean, String, Boolean>>()
    val newAddress: LiveData<Triple<Boolean, String, Boolean>> = _newAddress

    fun getPersonalInfo() {
        launch {
            useCase.getPersonalData()
                .onError {
                    _personalInfoData.postValue(Pair(null, it.errorMessage))
                }.onSuccess {
                    _personalInfoData.postValue(Pair(it, null))
                }
        }
    }

    fun checkCardStatus() {
        launch {
            cardUseCase.checkCardStatus()
                .onError {
                    // The message comes from `ceaError`, so it is null when the error has no
                    // `ceaError`, and the pair then holds two nulls.
                    _cardStatusData.postValue(Pair(null, it.ceaError?.errorMessage))
                }.onSuccess {
                    _cardStatusData.postValue(Pair(it, null))
                }
        }
    }

    fun getAddressInfo() {
        launch {
            useCase.getPersonalAddress()
                .onError {
                    _personalAddressData.postValue(Pair(null, it.errorMessage))
                }.onSuccess {
                    _personalAddressData.postValue(Pair(it, null))
                }
        }
    }

    /**
     * Builds the street name from the type and the name, for example "Rua" plus a space plus
     * "Augusta" gives "Rua Augusta"; `number` is always left empty.
     */
    private fun AddressModel.asAddressEntity() = AddressEntity(
        zipCode = this.zipcode,
        streetName = this.typeAddress.plus(String.SPACE).plus(this.street),
        number = String.EMPTY,
        state = this.federalUnit,
        city = this.city,
        neighbourhood = this.neighborhood
    )

    /**
     * The defaults describe a failure with an empty message and no blocking, so
     * `updateCardCheckDataWith(isSuccess = true)` posts (true, "", false).
     */
    private fun updateCardCheckDataWith(
        isSuccess: Boolean = false,
        errorMessage: String = String.EMPTY,
        isCardBlockedByTooManyTries: Boolean = false
    ) {
        // `to` chains into Pair(Pair(isSuccess, errorMessage), blocked), which `toTriple` turns
        // into a Triple in the order success, message, blocked.
        _newAddress.postValue(
            (isSuccess to errorMessage to isCardBlockedByTooManyTries).toTriple()
        )
    }

    fun editAddress(
        address: AddressEntity,
        cardPassword: String
    ) {
        launch {
            // The card password is sent as the `token` field next to the new address.
            useCase.editAddress(
                body = ChangeAddressEntity(
                    address = address, token = cardPassword
                )
            ).onError {
                // The blocked flag is true only when `ceaError` exists and its type is
                // TOO_MANY_TRIES; a null `ceaError` gives false.
                updateCardCheckDataWith(
                    isSuccess = false,
                    errorMessage = it.errorMessage,
                    isCardBlockedByTooManyTries = it.ceaError?.getErrorType() == CEAError.ErrorType.TOO_MANY_TRIES
                )
            }.onSuccess {
                updateCardCheckDataWith(isSuccess = true)
            }
        }
    }

    fun checkUserZipCode(zipCode: String) {
        launch {
            addressUseCase.getAddressComplete(zipCode)
                .onError {
                    _personalAddressData.postValue(Pair(null, it.errorMessage))
                }.onSuccess {
                    // A null success value posts (null, null), which an observer must handle as
                    // neither an address nor an error.
                    _personalAddressData.postValue(Pair(it?.asAddressEntity(), null))
                }
        }
    }
}
