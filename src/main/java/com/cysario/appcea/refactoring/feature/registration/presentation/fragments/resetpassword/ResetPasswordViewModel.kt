/*
 * Passes the reset-password screen's Continue action to the registration activity given at
 * construction, which then moves on to token validation.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation.fragments.resetpassword

import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity
import com.cysario.appcea.refactoring.platform.base.SimpleBaseViewModel

class ResetPasswordViewModel(
    private val parentView: RegistrationActivity
) : SimpleBaseViewModel(), RegistrationContract.IViewModel.ResetPassword {

	/**
	 * There is no state or check here, so every tap reaches the activity.
	 */
	override fun goValidateToken() {
		parentView.goValidateTokenForNewUser()
	}
}
