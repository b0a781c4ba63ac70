/*
 * Base view model for login screens: login() runs the login use case inside a launched coroutine
 * and reports progress and outcome through two LiveData streams, with dependencies resolved by
 * Koin injection. The cpf and password fields are overwritten at the start of each call, so a
 * later login() with no arguments repeats the last pair. On success it sends a heartbeat event and
 * stores the password in preferences before publishing the result.
 */
package br.com.pelnenia.blackjack.ceapay.common.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.login.credentials.local.LoginAuxiliaryEntity
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.login.LoginUseCase
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.Credentials
import br.com.pelnenia.blackjack.ceapay.security.providers.HeartbeatProvider
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject

abstract class BaseLoginViewModel : BaseViewModel() {

    val loginUseCase: LoginUseCase by inject()
    val pref: PreferencesRepository by inject()
    private val heartbeatProvider: HeartbeatProvider by inject()

    /**
     * Success posts the entity paired with null; failure posts null paired with the error message,
     * which is itself null when the failure has no ceaError.
     */
    private val _onLoginResult = MutableLiveData<Pair<LoginAuxiliaryEntity?, String?>>()
    val onLoginResult = _onLoginResult as LiveData<Pair<LoginAuxiliaryEntity?, String?>>

    private val _onLoading = MutableLiveData<Boolean>()
    val onLoading = _onLoading as LiveData<Boolean>

    var cpf = String.EMPTY
    var password = String.EMPTY

    fun getUserId() = loginUseCase.userId.orEmpty()

    fun getUserName() = loginUseCase.userName.orEmpty()

    fun login(
        userCpf: String = cpf,
        userPassword: String = password
    ): Job = launch {
        cpf = userCpf
        password = userPassword
        // Loading is set true here and set back to false in both the error and the success branch.
        _onLoading.postValue(true)

        loginUseCase.login(Credentials(userCpf, userPassword))
            .onError { failure ->
                _onLoading.postValue(false)
                _onLoginResult.postValue(null to failure.ceaError?.errorMessage)
            }
            .onSuccess { data ->
                heartbeatProvider.sendLoginEvent(cpf.plus(getUserId()))
                setPassword()
                _onLoading.postValue(false)
                _onLoginResult.postValue(
                    LoginAuxiliaryEntity(
                        getUserId(),
                        getUserName(),
                        data.redirectionStatus,
                        data.accountId.orZero(),
                        data.blockWarningMessage
                    ) to null
                )
            }
    }

    private fun setPassword() {
        // Writes the password from the latest login() call under a fixed key; only the success
        // branch calls this.
        pref.putString("user_passwd_secured_preference", password)
    }
}
