/*
 * Drives card password creation: it checks the typed password pair locally, then either creates
 * the password through the card use case or, when the VTEx mail-token flag is on, keeps the
 * password until an emailed access key arrives and sends both to the recovery call. Outcomes reach
 * the screen as single-shot events carrying a success flag and an error message, while the email
 * and the flow flag are LiveData. resetPassword reads the password stored by createPassword, so it
 * only has a value after that call.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.card.data.entity.NewPasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.domain.usecase.CardUseCase
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.UserData
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateCardPasswordViewModel(
    private val useCase: CardUseCase,
    private val savedUserData: UserDataProvider
) : BaseUnicoCheckViewModel() {

    private val _onCreatePassword: SingleLiveEvent<Pair<Boolean, String?>> by lazy { SingleLiveEvent() }
    val onCreatePassword: SingleLiveEvent<Pair<Boolean, String?>> by lazy { _onCreatePassword }

    private val _currentEmail: MutableLiveData<String?> by lazy { MutableLiveData("") }
    val currentEmail: LiveData<String?> by lazy { _currentEmail }

    private val _currentPassword: MutableLiveData<String?> by lazy { MutableLiveData("") }
    val currentPassword: LiveData<String?> by lazy { _currentPassword }

    private val _isNewVTExFlow: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val isVTExMailTokenValidationFlow: LiveData<Boolean> by lazy { _isNewVTExFlow }

    private val _requestEmailCode: SingleLiveEvent<Pair<String?, Boolean>> by lazy { SingleLiveEvent() }
    val requestEmailCode: SingleLiveEvent<Pair<String?, Boolean>> by lazy { _requestEmailCode }

    private val _result: SingleLiveEvent<Pair<Boolean, String?>> by lazy { SingleLiveEvent() }
    val result: SingleLiveEvent<Pair<Boolean, String?>> by lazy { _result }

    /**
     * Posts (false, error message) to result on failure and (true, empty) on success.
     */
    private fun doResetPassword(entity: NewPasswordEntity): Job = launch {
        useCase.recoverPassword(entity).onError {
            _result.postValue(Pair(false, it.errorMessage))
        }
            .onSuccess {
                _result.postValue(Pair(true, String.EMPTY))
            }

    }

    fun createPassword(password: String, token: String) {
        launch {
            // In the VTEx mail token flow the password is only kept for the later reset call
            if (isVTExMailTokenValidationFlow.value == true) {
                _currentPassword.postValue(password)
                _onCreatePassword.postValue(Pair(true, String.EMPTY))
                return@launch
            }

            // Outside that flow the password is created on the server with the token, and success
            // stores HOME as the redirection status in the user-data provider.
            useCase.createPassword(PasswordEntity(password, token)).onError {
                _onCreatePassword.postValue(Pair(false, it.errorMessage))
            }.onSuccess {
                redirectionStatus = UserData.RedirectionStatus.HOME
                _onCreatePassword.postValue(Pair(true, String.EMPTY))
            }
        }
    }

    fun getEmail() {
        launch {
            useCase.getLoggedUserEmail().onError {
                // A failed lookup posts an empty string, so observers always get a value.
                _currentEmail.postValue(String.EMPTY)
            }.onSuccess {
                _currentEmail.postValue(it)
            }

        }
    }

    /**
     * Holds no state of its own; reads and writes go straight to the user-data provider.
     */
    var redirectionStatus: UserData.RedirectionStatus
        get() = savedUserData.redirectionStatus
        set(value) {
            savedUserData.redirectionStatus = value
        }

    fun requestEmailCode() {
        launch {
            useCase.sendEmailCode().onError {
                // This pair puts the error message first and the success flag second, the reverse
                // of the other events.
                _requestEmailCode.postValue(Pair(it.errorMessage, false))
            }.onSuccess {
                _requestEmailCode.postValue(Pair(null, true))
            }
        }
    }

    /**
     * Uses the password kept by createPassword, falling back to an empty string when none is
     * stored.
     */
    fun resetPassword(accessKey: String): Job = doResetPassword(NewPasswordEntity(accessKey, _currentPassword.value ?: ""))

    fun setIsNewVTExFlow(newVTExFlow: Boolean) {
        _isNewVTExFlow.postValue(newVTExFlow)
    }

    /**
     * Returns the first failing check as its field and message resource, or null when valid. Empty
     * fields skip the length checks: "12" and "" gives a PASSWORD length error, "1234" and ""
     * gives a CONFIRM_PASSWORD mismatch, and "" and "" gives null.
     */
    fun validateFields(password: String, confirmPassword: String): Pair<FieldError, Int>? {
        return when {
            password.isNotEmpty() && password.length < CARD_PASSWORD_LENGTH -> Pair(FieldError.PASSWORD, R.string.password_length_error)
            confirmPassword.isNotEmpty() && confirmPassword.length < CARD_PASSWORD_LENGTH -> Pair(FieldError.CONFIRM_PASSWORD, R.string.password_length_error)
            password != confirmPassword -> Pair(FieldError.CONFIRM_PASSWORD, R.string.password_compare_error)
            else -> null
        }
    }

    enum class FieldError {
        PASSWORD, CONFIRM_PASSWORD
    }

    companion object {
        /**
         * Minimum length for both fields; longer values pass the length checks.
         */
        const val CARD_PASSWORD_LENGTH = 4
    }
}
