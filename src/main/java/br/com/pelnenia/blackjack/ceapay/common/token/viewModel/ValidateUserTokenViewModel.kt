/*
 * Decides whether a stored session needs remote token revalidation, and drives a loader flag
 * around that request. verifyToken reads the validity flag through the use case and looks for a
 * saved access token in preferences. It calls the server only when both checks call for it.
 */
package br.com.pelnenia.blackjack.ceapay.common.token.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.common.token.domain.usecase.SessionUseCase
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.collectResult
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthEntity
import kotlinx.coroutines.launch

class ValidateUserTokenViewModel (
    private val validateUserTokenRemoteUseCase: SessionUseCase,
    private val preferencesRepository: PreferencesRepository
) : BaseViewModel() {

    /**
     * Observers receive true while remote validation is in progress and false once the request
     * ends.
     */
    private val _toggleLoaderLiveData = MutableLiveData<Boolean>()
    val toggleLoaderLiveData: LiveData<Boolean> = _toggleLoaderLiveData

    /**
     * A session counts as logged in only when the stored access token is non-empty.
     */
    private fun hasLoggedSession(): Boolean {
        val token = AuthEntity.getFromPrefs(preferencesRepository).accessToken
        return token.isNotEmpty()
    }

    // Revalidates the token remotely when a stored session exists but is no longer valid
    fun verifyToken() = launch {
        // The Flow is collected into a plain Boolean so it can be combined with the stored-token
        // check.
        val sessionValid = validateUserTokenRemoteUseCase.isSessionValid().collectResult()
        // Example: a stored token with sessionValid false triggers revalidation. A missing token
        // or a valid session skips the request and leaves the loader untouched.
        if (hasLoggedSession() && !sessionValid) {
            _toggleLoaderLiveData.postValue(true)
            // Both callbacks clear the loader, so it is hidden again whether the request fails or
            // succeeds.
            validateUserTokenRemoteUseCase.validateUserToken()
                .onError { _ ->
                    _toggleLoaderLiveData.postValue(false)
                }.onSuccess {
                    _toggleLoaderLiveData.postValue(false)
                }
        }
    }
}
