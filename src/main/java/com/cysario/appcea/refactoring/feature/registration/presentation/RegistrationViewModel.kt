/*
 * Serves the registration activity, which Koin supplies as its view: it turns access-key dialog
 * results into navigation calls on that activity and styles the window's navigation bar. Calls
 * reach it from the activity's onActivityResult, onCreate and goFullScreen.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation

import android.app.Activity
import android.content.Intent
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationInteractor
import com.cysario.appcea.refactoring.platform.base.SimpleBaseViewModel
import com.cysario.appcea.refactoring.platform.network.TrustNetwork

class RegistrationViewModel(
    private val trustNetwork: TrustNetwork,
    private val interactor: RegistrationInteractor,
    private val view: RegistrationActivity
) : SimpleBaseViewModel(), RegistrationContract.IViewModel {

    /**
     * Resolve o resultado do [RegistrationActivity.showAccessKeyDialogForNewUser]
     * e do [RegistrationActivity.showAccessKeyDialogForForgotPassword]
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK with the extra GOTO_KEY_RESULT_CODE equal to ValidateTokenFragment
        // navigates; any other code, result, value or null data does nothing. Code 1 opens
        // new-user validation, code 2 forgot-password validation.
        when (requestCode) {
            RegistrationActivity.ACCESS_KEY_FOR_NEW_USER -> if (resultCode == Activity.RESULT_OK) {
                when (data?.getStringExtra("GOTO_KEY_RESULT_CODE")) {
                    "ValidateTokenFragment" -> view.goValidateTokenForNewUser()
                }
            }
            RegistrationActivity.ACCESS_KEY_FOR_FORGOT_PASS -> if (resultCode == Activity.RESULT_OK) {
                when (data?.getStringExtra("GOTO_KEY_RESULT_CODE")) {
                    "ValidateTokenFragment" -> view.goValidateTokenForForgotPass()
                }
            }
        }
    }

    /**
     * Lets the layout extend past the window bounds behind a translucent navigation bar, then
     * applies the same bar color as setupToolbar.
     */
    override fun setupFullScreen(window: Window) {
        @Suppress("DEPRECATION")
        window.addFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or  // 0x08000000 Navigation Bar Transparent
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        ) // 0x00000200 Layout without window limits
        window.navigationBarColor =
            ContextCompat.getColor(view, R.color.translucent_navbarblack_light)
    }

    /**
     * Only recolors the navigation bar and adds no window flags; the activity calls it in
     * onCreate.
     */
    override fun setupToolbar(window: Window) {
        window.navigationBarColor =
            ContextCompat.getColor(view, R.color.translucent_navbarblack_light)
    }
}
