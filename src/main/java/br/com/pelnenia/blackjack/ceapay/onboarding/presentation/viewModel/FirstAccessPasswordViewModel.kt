package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.OnBoardingUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessData
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessViewModel
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException
import br.com.pelnenia.blackjack.ceapay.security.extensions.onResult
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EIGHT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO

import kotlinx.coroutines.launch

/**
 * Comments: Data manager for the first access password screen
 *
 */
class FirstAccessPasswordViewModel(
    private val onBoardingUseCase: OnBoardingUseCase
) : FirstAccessViewModel() {
    private val _newPasswordIsValid = MutableLiveData<Pair<Boolean, Int>>()
    val newPasswordIsValid: LiveData<Pair<Boolean, Int>> = _newPasswordIsValid

    private val _loading = MutableLiveData<Boolean>()
    val loading = _loading

    private val _firstAccessData = MutableLiveData<Pair<Boolean, String>>()
    val firstAccessData: LiveData<Pair<Boolean, String>> = _firstAccessData

    /**
     * first holds the new password and second the confirmation; each stays null until its field is
     * typed.
     */
    private var passwords: Pair<String?, String?> = null to null

    /**
     * Comments: change loading animation visibility
     *
     * param visibility: loading will be true or false
     */

    private fun changeLoading(visibility: Boolean = false) {
        _loading.postValue(visibility)
    }

    /**
     * Comments: check that the typed passwords match and are long enough
     */

    private fun checkPasswords() {
        // Mismatch is checked before length, so a short password that differs from its
        // confirmation reports only the mismatch. A null entry counts as empty, so two nulls pass
        // the match test and then fail on length. A valid result carries Int.ZERO in place of an
        // error string id.
        _newPasswordIsValid.postValue(
            if (passwords.first ?: "" != passwords.second ?: "")
                false to R.string.error_passwords_do_not_match
            else if ((passwords.first ?: "").length < Int.EIGHT)
                false to R.string.error_passwords_do_not_have_length
            else
                true to Int.ZERO
        )
    }

    /**
     * Comments: send the data to live data
     *
     * param result: result of the request
     * param ceaException: error of the request
     */

    @VisibleForTesting
    internal fun updateLiveData(
        result: Boolean = true,
        ceaException: CEAException = CEAException()
    ): MutableLiveData<Pair<Boolean, String>> {
        changeLoading()
        _firstAccessData.onResult(result, ceaException)
        return _firstAccessData
    }

    /**
     * Comments: Called when the user types the confirmation password
     *
     * param password: string with the confirmation password
     */

    fun onConfirmationPasswordTyped(password: String?) {
        // Always re-validate here, even on an empty confirmation, since this field completes the
        // pair.
        passwords = passwords.copy(second = password)
        checkPasswords()
    }

    /**
     * Comments: Called when the user types the new password
     *
     * param password: string with the password
     */

    fun onNewPasswordTyped(password: String?) {
        passwords = passwords.copy(first = password)
        // Re-validate only once a confirmation has been typed, so editing the new password first
        // does not show a mismatch error too early.
        if (passwords.second != null && passwords.second?.isNotEmpty() == true)
            checkPasswords()
    }

    /**
     * Comments: Sends the first access data
     *
     * param data: firstAccessData
     */

    fun sendFirstAccessData(data: FirstAccessData) {
        viewModelScope.launch {
            // Loading is shown before the request, and both the error and the success paths hide
            // it again through updateLiveData.
            changeLoading(true)
            onBoardingUseCase.sendFirstAccessData(data)
                .onError {
                    updateLiveData(false, it)
                }
                .onSuccess {
                    updateLiveData()
                }
        }
    }
}
