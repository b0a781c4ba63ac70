/*
 * Checks whether a typed email or phone is already taken and submits email or phone changes
 * through ProfileUseCase, each inside a coroutine launched from the view model. Results are never
 * returned; they are posted as Triples to LiveData that the screen observes. Both check methods
 * feed their own validation stream, while both edit methods share a single result stream built by
 * updateCardCheckDataWith. Phone input is unmasked and split into a pair before any call. Because
 * postValue is used, only the latest of several quick posts may reach observers.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.core.extensions.toTriple
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangeEmailEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangePhoneEntity
import br.com.pelnenia.blackjack.ceapay.profile.domain.usecase.ProfileUseCase
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAError
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.phoneWithDDD
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.unmasked

import kotlinx.coroutines.launch

class PersonalInfoCardPasswordViewModel(
    private val useCase: ProfileUseCase
) : BaseViewModel() {

    /**
     * Shared by editEmail and editPhone, so an observer cannot tell which edit produced a value.
     */
    private val _newPersonalInfo: MutableLiveData<Triple<Boolean, String, Boolean>> =
        MutableLiveData()
    val newPersonalInfo: LiveData<Triple<Boolean, String, Boolean>> = _newPersonalInfo


    /**
     * A false first element means the request failed; the second element is then false without
     * meaning the email is free.
     */
    private val _mailValidation: MutableLiveData<Triple<Boolean, Boolean, String>> =
        MutableLiveData()
    val mailValidation: LiveData<Triple<Boolean, Boolean, String>> = _mailValidation

    private val _phoneValidation: MutableLiveData<Triple<Boolean, Boolean, String>> =
        MutableLiveData()
    val phoneValidation: LiveData<Triple<Boolean, Boolean, String>> = _phoneValidation

    /**
     * Defaults mean a success call posts (true, empty message, false), while error calls keep
     * isSuccess false.
     */
    private fun updateCardCheckDataWith(isSuccess: Boolean = false, errorMessage: String = String.EMPTY, isCardBlockedByTooManyTries: Boolean = false) =
        _newPersonalInfo.postValue(((isSuccess to errorMessage) to isCardBlockedByTooManyTries).toTriple())

    fun checkTypedEmail(email: String) {
        launch {
            useCase.checkExistingEmail(email)
                .onError { error ->
                    _mailValidation.postValue(((false to false) to error.errorMessage).toTriple())
                }
                .onSuccess {
                    // The exists flag and message come straight from the use case result.
                    _mailValidation.postValue(
                        ((true to it.userExists) to it.message).toTriple()
                    )
                }
        }
    }

    fun checkTypedPhone(phone: String) {
        launch {
            // Both parts of the pair are trimmed and passed as separate arguments.
            val phoneSanitized = phone.unmasked.phoneWithDDD

            useCase.checkExistingPhone(
                phoneSanitized.first.trim(),
                phoneSanitized.second.trim()
            )
                .onError { error ->
                    _phoneValidation.postValue(((false to false) to error.errorMessage).toTriple())
                }
                .onSuccess {
                    _phoneValidation.postValue(
                        ((true to it.phoneExists) to it.message).toTriple()
                    )
                }
        }
    }

    /**
     * Runs synchronously on the caller's thread, outside any coroutine.
     */
    fun clearUserSession() {
        useCase.clearSession()
    }

    fun editEmail(email: String, token: String) {
        launch {
            // The blocked flag is true only when ceaError is present and its type is
            // TOO_MANY_TRIES; a null ceaError gives false.
            useCase.editEmail(ChangeEmailEntity(email, token))
                .onError { error ->
                    updateCardCheckDataWith(
                        errorMessage = error.errorMessage,
                        isCardBlockedByTooManyTries = error.ceaError?.getErrorType() == CEAError.ErrorType.TOO_MANY_TRIES,
                    )
                }
                .onSuccess {
                    updateCardCheckDataWith(isSuccess = true)
                }
        }
    }

    fun editPhone(phone: String, token: String) {
        launch {
            val phoneSanitized = phone.unmasked.phoneWithDDD

            // Here the token sits between the two phone parts, unlike the argument order of
            // checkExistingPhone.
            useCase.editPhone(
                ChangePhoneEntity(
                    phoneSanitized.first.trim(),
                    token,
                    phoneSanitized.second.trim()
                )
            )
                .onError { error ->
                    updateCardCheckDataWith(
                        errorMessage = error.errorMessage,
                        isCardBlockedByTooManyTries = error.ceaError?.getErrorType() == CEAError.ErrorType.TOO_MANY_TRIES,
                    )
                }
                .onSuccess {
                    updateCardCheckDataWith(isSuccess = true)
                }
        }

    }

}
