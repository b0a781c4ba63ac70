/*
 * Checks the two password fields from NewPasswordFragment and, if they pass, asks the server to
 * send access keys for the stored email. Check failures go back through the fragment's error
 * methods. Network errors and loading state go to the parent RegistrationActivity, which also
 * receives the pending new-password data and opens the access key dialog.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation.fragments.newpassword

import android.widget.EditText

import com.cysario.appcea.refactoring.feature.registration.data.model.NewPasswordData
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationResponse
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationInteractor
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity
import com.cysario.appcea.refactoring.platform.base.SimpleBaseViewModel
import com.cysario.appcea.refactoring.platform.extension.isValidPasswordFormat
import com.cysario.appcea.refactoring.platform.network.TrustNetwork

import ela.cea.app.common.exceptions.getAppError

class NewPasswordViewModel(
    private val trustNetwork: TrustNetwork,
    private val interactor: RegistrationInteractor,
    private val view: NewPasswordFragment,
    private val parentView: RegistrationActivity,
    private val email: String?
) : SimpleBaseViewModel(), RegistrationContract.IViewModel.NewPassword {

    /**
     * Old errors are cleared first, then equality is checked before format, so only one message
     * appears. For "abc1" and "abc2" the mismatch is shown and the format is never tested. The two
     * texts are equal by the second check, so testing the new password alone covers both.
     */
    override fun resetAccount(newPassword: EditText, confirmPassword: EditText) {
        view.resetErrors()
        if (newPassword.text.toString() != confirmPassword.text.toString()) {
            view.showPasswordDiffError()
            return
        } else if (!newPassword.text.toString().isValidPasswordFormat()) {
            view.showPasswordInsecure()
            return
        }

        // A null email is sent as an empty string, and the stored data holds the same empty email
        // with an empty access key.
        trustNetwork
            .throws { parentView.showErrorMessage(it.getAppError()) }
            .syncLoading(parentView::syncLoading)
            .request<RegistrationResponse>(interactor.sendAccessKeys(email ?: "")) {
                // The access key dialog is shown whatever the request's outcome.
                parentView.tempNewPasswordData =
                    NewPasswordData(
                        email = email ?: "",
                        password = newPassword.text.toString(),
                        accessKey = ""
                    )
                // Without an email the data is still stored, but no dialog opens.
                if (email != null) {
                    parentView.showAccessKeyDialogForForgotPassword(email = email)
                }
            }
    }

    /**
     * Nothing happens on start; the work begins only when resetAccount is called.
     */
    override fun onStart() {}

}
