/*
 * Loads user data for the feedback screen and publishes the outcome as LiveData. fetchUserData
 * launches a coroutine that calls the login use case. On error it posts null; on success it posts
 * a LoginAuxiliaryEntity built from the use case's stored user fields and the response.
 * FeedbackCardLockerFragment observes onFetchUserData and picks its navigation from the posted
 * value.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.feedback.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.login.credentials.local.LoginAuxiliaryEntity
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.login.LoginUseCase
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FeedbackCardLockerViewModel(
    private val loginUseCase: LoginUseCase
) : BaseUnicoCheckViewModel() {

    /**
     * Nullable because null is how a failed fetch is signalled to the observer.
     */
    private val _onFetchUserData = MutableLiveData<LoginAuxiliaryEntity?>()
    val onFetchUserData: LiveData<LoginAuxiliaryEntity?> = _onFetchUserData

    fun fetchUserData(): Job =
        launch {
            // postValue can be called from any thread, and the value reaches observers on the main
            // thread.
            loginUseCase.fetchUserData().onError {
                _onFetchUserData.postValue(null)
            }.onSuccess {
                // A missing userId or userName becomes an empty string, and a missing accountId
                // becomes 0 through orZero, so no field is null.
                val userData = LoginAuxiliaryEntity(
                    userId= loginUseCase.userId.orEmpty(),
                    userName= loginUseCase.userName.orEmpty(),
                    userRedirection=it.redirectionStatus,
                    accountId=it.accountId.orZero()
                )
                _onFetchUserData.postValue(userData)
            }
        }
}
