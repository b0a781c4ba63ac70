/*
 * Creates a user account from an SMS code plus the cpf and password that the base login view model
 * holds. The outcome goes to observers through accountCreated. hasAccount and email are plain
 * fields that callers set, and properTag derives a label from hasAccount.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.pelnenia.blackjack.ceapay.common.login.BaseLoginViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.CreateUserEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.CreateUserUseCase
import br.com.pelnenia.blackjack.ceapay.security.extensions.onResult
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import kotlinx.coroutines.launch

class VtexOnboardingViewModel(
    private val createUserUseCase: CreateUserUseCase
) : BaseLoginViewModel() {

    var hasAccount = false
    var email: String = String.EMPTY

    /**
     * Written only through onResult: true on success, false together with the error on failure.
     */
    private val _accountCreated = MutableLiveData<Pair<Boolean, String>>()
    val accountCreated: LiveData<Pair<Boolean, String>> = _accountCreated

    fun createUser(code: String) {
        viewModelScope.launch {
            // cpf and password come from BaseLoginViewModel, so they must be filled before
            // createUser is called.
            val createUserUserCase = createUserUseCase.invoke(CreateUserEntity(code, cpf, password))
            createUserUserCase.onError {
                _accountCreated.onResult(false, error = it)
            }.onSuccess {
                _accountCreated.onResult(true)
            }
        }
    }

    /**
     * The label is recomputed on every read, so it follows the current hasAccount value.
     */
    val properTag: String
        get() = if (hasAccount) "user" else "not user"
}
