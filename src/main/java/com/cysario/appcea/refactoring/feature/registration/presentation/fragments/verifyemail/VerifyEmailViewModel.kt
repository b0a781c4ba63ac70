/*
 * Checks whether an email is already registered and routes the registration flow by the answer. An
 * email that fails the local check makes no request and shows the fragment's error. Otherwise the
 * loading state is forwarded to the parent activity while the request runs. A thrown error, a
 * failed result or a null body also shows the error. A usable response stores the email on the
 * activity and opens either the new-password or the user-form screen.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation.fragments.verifyemail

import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationInteractor
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationResponse
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity
import com.cysario.appcea.refactoring.platform.base.SimpleBaseViewModel
import com.cysario.appcea.refactoring.platform.network.TrustNetwork
import com.cysario.appcea.refactoring.platform.validation.isValidEmail

class VerifyEmailViewModel(
    private val trustNetwork: TrustNetwork,
    private val interactor: RegistrationInteractor,
    val view: VerifyEmailFragment,
    val parentView: RegistrationActivity,) : SimpleBaseViewModel(), RegistrationContract.IViewModel.VerifyEmail {

    override fun onStart() {
        // ignored
    }

    override fun getEmailExist(email: String) {
        if (isValidEmail(email)) {
            // Each loading flag from the request is passed to the activity, which owns the loading
            // UI.
            trustNetwork.syncLoading { parentView.syncLoading(it) }
                .throws {
                    view.showEmailError()
                }
                .let {
                    // On error without a throwable handler the callback receives (false, null)
                    it.request<RegistrationResponse>(interactor.registrationUserExist(email)) { (result, value) ->
                        if (result && value != null) {
                            // The email is stored before either navigation, so both next screens
                            // can read tempEmailData.
                            parentView.tempEmailData = email
                            // A null success counts as false, so a response without that flag
                            // leads to the user form.
                            if (value.success == true)
                                parentView.goNewPasswordFragment(email)
                            else
                                parentView.goUserFormFragment(email)
                        } else {
                            view.showEmailError()
                        }
                    }
                }
        } else {
            view.showEmailError()
        }
    }
}
