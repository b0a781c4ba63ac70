/*
 * Drives the login screen. Each login call runs the use case on the injected dispatcher and
 * reports through three LiveData streams: loading, success and error. Errors are turned into a
 * display message by exception type. For a LoginException, they are also turned into a blocked or
 * password-reset flow based on its retry counts.
 */
package com.cysario.appcea.refactoring.feature.login.ui

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Loading
import br.com.pelnenia.appb2c.data.repository.model.Success
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.login.domain.LoginException
import com.cysario.appcea.refactoring.feature.login.domain.LoginUseCase
import com.cysario.appcea.refactoring.feature.profile.UserProfileUseCaseImpl
import ela.cea.app.common.exceptions.api.BadRequestException
import ela.cea.app.common.exceptions.api.InternetNotAvailableException
import ela.cea.app.common.exceptions.api.UnauthorizedException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class LoginViewModel(
        private val loginUseCase: LoginUseCase,
        private val ioDispatcher: CoroutineDispatcher,
        private val resources: Resources
) : ViewModel(), KoinComponent {

    private val _loginModelMutableLiveData = MutableLiveData<LoginModel>()
    private val _loginErrorModelMutableLiveData = MutableLiveData<LoginErrorModel>()
    private val _loginLoadingMutableLiveData = MutableLiveData<Boolean>()

    val loginErrorModelLiveData: LiveData<LoginErrorModel> = _loginErrorModelMutableLiveData
    val loginLoadingLiveData: LiveData<Boolean> = _loginLoadingMutableLiveData
    val loginModelLiveData: LiveData<LoginModel> = _loginModelMutableLiveData


    fun login(email: String,
              password: String,
              context: Context,
              flow: LoginFlow) {
        // postValue is used throughout because this coroutine runs on ioDispatcher, off the main
        // thread, where setValue would throw.
        viewModelScope.launch(ioDispatcher) {
            _loginLoadingMutableLiveData.postValue(true)
            // The Success and Error branches both post false to the loading stream; a Loading
            // result posts nothing and leaves loading true.
            when (val result = loginUseCase(email, password, context)) {
                is Success -> {
                    _loginLoadingMutableLiveData.postValue(false)
                    // The caller's flow is returned unchanged alongside the user model.
                    _loginModelMutableLiveData.postValue(LoginModel(result.data, flow))
                }
                is Error -> {
                    _loginLoadingMutableLiveData.postValue(false)

                    // Network loss uses a string resource, and the listed API and profile
                    // exceptions show their own message. Anything else uses the generic error, and
                    // a null or empty message also falls back to it.
                    val message = when (result.exception) {
                        is InternetNotAvailableException ->
                            resources.getString(R.string.internet_not_available_error)
                        is BadRequestException,
                        is UnauthorizedException,
                        is UserProfileUseCaseImpl.GetUserProfileException ->
                            result.exception?.message ?: ""
                        else ->
                            resources.getString(R.string.generic_login_error)
                    }.ifEmpty { resources.getString(R.string.generic_login_error) }

                    // Blocked users and users near the retry limit get a dedicated flow
                    val resultFlow = when (val exception = result.exception) {
                        is LoginException -> {
                            // Blocked is checked first, and the reset window excludes maxRetries,
                            // so the two never overlap. With min 3 and max 5, attempts 5 gives
                            // blocked, 4 gives reset and 2 keeps the caller's flow.
                            when {
                                exception.isUserBlocked() ->
                                    LoginFlow.LoginUserBlocked(
                                            exception.loginSettings.blockTitle,
                                            exception.loginSettings.blockMsg
                                    )
                                exception.shouldAskPasswordReset ->
                                    LoginFlow.LoginAskPasswordReset(
                                            exception.loginSettings.defaultTitle,
                                            exception.loginSettings.defaultMsg
                                    )
                                else ->
                                    flow
                            }
                        }
                        else -> flow
                    }

                    // A LoginException matches none of the typed message cases, so its message is
                    // always the generic login error; its specific text travels in the flow.
                    _loginErrorModelMutableLiveData.postValue(LoginErrorModel(message, resultFlow))
                }
                is Loading -> Unit
            }
        }
    }
}
