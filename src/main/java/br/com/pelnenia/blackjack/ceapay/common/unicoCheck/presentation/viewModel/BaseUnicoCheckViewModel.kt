/*
 * Turns selfie-capture callbacks into a biometric check and exposes the outcomes as LiveData for a
 * screen to observe. Any capture failure posts false to unicoResult. A successful capture posts
 * true, then sends the encrypted payload with heartbeat session and sync ids to the check use
 * case. editFlow must be assigned before successSelfie runs, because the check reads it.
 * getRedirect runs on its own and stores any returned biometric token.
 */
package br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.BioCheckEntityRequest
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.useCase.BioCheckUseCase
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.core.providers.unico.UnicoCallback
import br.com.pelnenia.blackjack.ceapay.security.providers.HeartbeatProvider
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import kotlinx.coroutines.launch
import org.koin.core.component.inject

open class BaseUnicoCheckViewModel : BaseViewModel(), UnicoCallback {

    private val bioCheckUseCase: BioCheckUseCase by inject()
    private val userDataProvider: UserDataProvider by inject()
    private val heartbeatProvider: HeartbeatProvider by inject()

    private val _unicoResult = MutableLiveData<Boolean>()
    val unicoResult: LiveData<Boolean>
        get() = _unicoResult

    private val _unicoCameraClosed = MutableLiveData<Boolean>()
    val unicoCameraClosed: LiveData<Boolean>
        get() = _unicoCameraClosed

    /**
     * Holds (authenticated, message, token); on error the message comes from ceaError and the
     * token is null.
     */
    private val _bioCheckResult = MutableLiveData<Triple<Boolean, String?, String?>>()
    val bioCheckResult: LiveData<Triple<Boolean, String?, String?>>
        get() = _bioCheckResult

    /**
     * Holds (success, redirect flow on success or error message on failure).
     */
    private val _redirectResult = MutableLiveData<Pair<Boolean, String?>>()
    val redirectResult: LiveData<Pair<Boolean, String?>>
        get() = _redirectResult

    /**
     * Has no backing field: reads and writes go straight to userDataProvider.
     */
    var biometricToken: String?
        get() = userDataProvider.biometricToken
        set(value) {
            userDataProvider.biometricToken = value
        }

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var editFlow: EditFlow

    /**
     * The three failure callbacks all post the same false and ignore their message arguments.
     */
    override fun onGenericError() {
        _unicoResult.postValue(false)
    }

    override fun onCameraFailed(message: String?) {
        _unicoResult.postValue(false)
    }

    override fun errorSelfie(errorDescription: String?) {
        _unicoResult.postValue(false)
    }

    override fun onCloseCamera() {
        _unicoCameraClosed.postValue(true)
    }

    override fun successSelfie(base64: String?, encrypted: String?) {
        _unicoResult.postValue(true)
        // A null encrypted value becomes an empty string, so the check is still sent.
        checkBio(editFlow, encrypted.orEmpty())
    }

    private fun checkBio(editFlow: EditFlow, encrypted: String) {
        // postValue hands each update to the main thread, whatever thread the coroutine resumes
        // on.
        launch {
            bioCheckUseCase.checkBio(
                editFlow.value,
                BioCheckEntityRequest(
                    encrypted,
                    userDataProvider.heartbeatSessionId,
                    userDataProvider.heartbeatSyncId
                )
            )
                .onError { throwable ->
                    _bioCheckResult.postValue(Triple(false, throwable.ceaError?.errorMessage, null))
                }
                .onSuccess { response ->
                    _bioCheckResult.postValue(Triple(response.authenticated, response.message, response.token))
                }
        }
    }

    fun getRedirect(editFlow: EditFlow) {
        launch {
            // These ids come from heartbeatProvider, while checkBio reads them from
            // userDataProvider.
            bioCheckUseCase.getRedirect(editFlow.value, heartbeatProvider.sessionId, heartbeatProvider.syncId)
                .onError { throwable ->
                    _redirectResult.postValue(Pair(false, throwable.ceaError?.errorMessage))
                }
                .onSuccess {
                    // A null token leaves the stored biometric token unchanged.
                    it.biometricToken?.let { token ->
                        biometricToken = token
                    }
                    _redirectResult.postValue(Pair(true, it.redirectFlow))
                }
        }
    }

}
