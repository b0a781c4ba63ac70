/*
 * Runs the access-key step of registration: it submits the entered code to finish either a
 * new-password request or a new signup, and it can re-send the code. finishRegistration writes the
 * code into the activity's pending data, sends that data through TrustNetwork, and on a non-empty
 * response uploads the Firebase instance token before posting the success event. Any failure
 * re-enables the validate button and posts an error event. The activity's isSignupFlow flag picks
 * which interactor call runs, and button states and outcomes reach the fragment as LiveData.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation.fragments.validatetoken

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.iid.FirebaseInstanceId
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationResponse
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationInteractor
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity
import com.cysario.appcea.refactoring.platform.base.SimpleBaseViewModel
import com.cysario.appcea.refactoring.platform.network.TrustNetwork
import com.cysario.appcea.util.firebasetoken.domain.usecase.FirebaseTokenUseCase
import ela.cea.app.common.util.livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ValidateTokenViewModel(
        private val trustNetwork: TrustNetwork,
        private val interactor: RegistrationInteractor,
        private val view: ValidateTokenFragment,
        private val parentView: RegistrationActivity
): SimpleBaseViewModel(), RegistrationContract.IViewModel.ValidateToken, KoinComponent {

    /**
     * Resolved lazily from Koin on first use, unlike the collaborators passed to the constructor.
     */
    private val firebaseTokenUseCase: FirebaseTokenUseCase by inject()

    /**
     * Both buttons start enabled and are disabled while their request runs; validate is re-enabled
     * only on failure.
     */
    private val _isValidateButtonEnabled = MutableLiveData(true)
    private val _isResendButtonEnabled = MutableLiveData(true)
    /**
     * Carries no data; observers react only to the event itself.
     */
    private val _onFinishRegistrationError = SingleLiveEvent<Any>()
    private val _onFinishRegistrationSuccess = SingleLiveEvent<String>()

    val isValidateButtonEnabled: LiveData<Boolean> get() = _isValidateButtonEnabled
    val isResendButtonEnabled: LiveData<Boolean> get() = _isResendButtonEnabled
    val onFinishRegistrationSuccess: LiveData<String> get() = _onFinishRegistrationSuccess
    val onFinishRegistrationError: LiveData<Any> get() = _onFinishRegistrationError

    fun failRegistration() {
        _onFinishRegistrationError.postValue(Any())
    }

    /**
     * Loading is switched on here directly, because the request's own syncLoading hook is a no-op.
     * On success, content is passed through unchanged to the success event.
     */
    override fun finishRegistration(code: String, content: String, storeId: Int?) {
        _isValidateButtonEnabled.postValue(false)
        parentView.syncLoading(true)
        if (!parentView.isSignupFlow) {
            // The code is set before the request is built, so the request body includes it.
            parentView.tempNewPasswordData?.accessKey = code
            parentView.tempNewPasswordData?.also { newPasswordData ->
                trustNetwork
                    .throws { _ ->
                        failRegistration()
                        // Re-enabling the button lets the user retry after a thrown error, and the
                        // empty-response branch below does the same.
                        _isValidateButtonEnabled.postValue(true)
                    }
                    .syncLoading { }
                    .request<RegistrationResponse>(interactor.newPassword(newPasswordData)) { response ->
                        // first is false when the call yielded no response
                        if (!response.first) {
                            failRegistration()
                            _isValidateButtonEnabled.postValue(true)
                            return@request
                        }
                        // Success is posted once for each value the token flow emits, and only
                        // after the token has been sent. A null instance token is sent as an empty
                        // string.
                        viewModelScope.launch {
                            firebaseTokenUseCase.sendFirebaseToken(
                                newPasswordData.email,
                                FirebaseInstanceId.getInstance().token ?: ""
                            ).flowOn(Dispatchers.IO).collect {
                                _onFinishRegistrationSuccess.postValue(content)
                            }
                        }
                    }
            }
        } else {
            parentView.tempUserData?.accessKey = code
            // The store is replaced only by a positive id: null, 0 or -1 leave the existing store
            // in place.
            if (storeId !=null && storeId > 0) {
                parentView.tempUserData?.store = storeId
            }
            parentView.tempUserData?.also { userData ->
                trustNetwork
                    .throws { _ ->
                        failRegistration()
                        _isValidateButtonEnabled.postValue(true)
                    }
                    .syncLoading { }
                    .request<RegistrationResponse>(interactor.registerNewUser(userData)) { response ->
                        // first is false when the call yielded no response
                        if (!response.first) {
                            failRegistration()
                            _isValidateButtonEnabled.postValue(true)
                            return@request
                        }
                        viewModelScope.launch {
                            firebaseTokenUseCase.sendFirebaseToken(
                                userData.email.orEmpty(),
                                FirebaseInstanceId.getInstance().token.orEmpty()
                            ).flowOn(Dispatchers.IO).collect {
                                _onFinishRegistrationSuccess.postValue(content)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Disables resend and shows a toast before the request starts.
     */
    override fun sendToken() {
        _isResendButtonEnabled.postValue(false)
        Toast.makeText(parentView, parentView.resources.getString(R.string.tile_new_send_code), Toast.LENGTH_LONG).show()
        // Unlike finishRegistration, loading is tied to the activity's syncLoading. Whether the
        // request fails or completes, resend is re-enabled and the access-key dialog is shown
        // again for the stored email, or for an empty string if none is stored.
        trustNetwork
            .throws { _ ->
                _isResendButtonEnabled.postValue(true)
                parentView.showAccessKeyDialogForNewUser(parentView.tempEmailData ?: "")
            }
            .syncLoading(parentView::syncLoading)
            .request<RegistrationResponse>(interactor.sendAccessKeys(parentView.tempEmailData ?: "")) { _ ->
                _isResendButtonEnabled.postValue(true)
                parentView.showAccessKeyDialogForNewUser(parentView.tempEmailData ?: "")
            }
    }
}
