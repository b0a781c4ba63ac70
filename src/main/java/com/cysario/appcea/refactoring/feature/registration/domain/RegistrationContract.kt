/*
 * Groups the contracts of the registration feature: navigation and error display in IView,
 * per-screen logic in IViewModel, per-screen widget access in IFragment, and network calls in
 * IRepository and IInteractor. The interactor mirrors the repository method for method, and each
 * call returns an Observable of RegistrationResponse that does nothing until subscribed. Most
 * interfaces extend KoinComponent, so implementations can pull their dependencies from Koin.
 */
package com.cysario.appcea.refactoring.feature.registration.domain

import android.content.Intent
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import com.cysario.appcea.refactoring.feature.registration.data.model.NewPasswordData
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationResponse
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationUserData

import io.reactivex.Observable

import org.koin.core.component.KoinComponent

interface RegistrationContract {

    /**
     * Navigation entry points for the screens of the flow; the ones taking an email hand the
     * address on to the target screen.
     */
    interface IView : KoinComponent {
        fun goVerifyEmailFragment()
        fun goFullScreen()
        fun goNewPasswordFragment(email: String)
        fun goUserFormFragment(email: String)
        fun goCongratulationsFragment(content: String, isSignupFlow: Boolean)
        fun goResetPasswordFragment()
        fun goValidateTokenForNewUser()
        fun goValidateTokenForForgotPass()
        fun showRegistrationUserError()
        fun showAccessKeyDialogForForgotPassword(email: String)
        fun showAccessKeyDialogForNewUser(email: String)
    }

    /**
     * setupFullScreen and setupToolbar act on the host Window, and onActivityResult mirrors the
     * Android callback, so data may be null when the started activity returned no Intent.
     */
    interface IViewModel : KoinComponent {

        fun setupFullScreen(window: Window)
        fun setupToolbar(window: Window)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

        interface VerifyEmail : KoinComponent {
            fun onStart()
            fun getEmailExist(email: String)
        }

        interface NewPassword : KoinComponent {
            fun onStart()
            fun resetAccount(newPassword:EditText, confirmPassword:EditText)
        }

        interface UserForm : KoinComponent {
            fun showPoupGenre(view: TextView)
            fun tryKeyboardDismiss()
            fun requestToken(formUserData: RegistrationUserData)
            fun verifyParticipationInCeAeVC(cpf: String)
        }

        interface Congratulations : KoinComponent {
            fun start()
            fun onLogin()
        }

        interface ResetPassword : KoinComponent {
            fun goValidateToken()
        }

        interface ValidateToken : KoinComponent {
            /**
             * storeId is nullable, so implementations must handle a call made without a store.
             */
            fun finishRegistration(pin: String,
                                   content: String,
                                   storeId: Int?)
            fun sendToken()
        }
    }

    /**
     * Only a namespace; its nested interfaces expose widget state and error display for each
     * screen, and three of them declare no members.
     */
    interface IFragment {

        interface VerifyEmail : KoinComponent {
            fun showEmailError()
            fun disableConfirmButton()
            fun enableConfirmButton()
        }

        interface UserForm : KoinComponent {
            /**
             * Gender is read as three separate checks rather than one value, so implementations
             * must keep them mutually consistent.
             */
            fun maleSelected(): Boolean
            fun femaleSelected(): Boolean
            fun unknownSelected(): Boolean
            fun syncLoadingCPF(state: Boolean)
            fun enableParticipationOption()
            fun enableDefaultOption()
            val checkloyalt: Boolean
            fun disableParticipationOption()
        }

        interface Congratulations : KoinComponent

        interface NewPassword : KoinComponent {
            fun showPasswordDiffError()
            fun resetErrors()
            fun showPasswordInsecure()
        }

        interface ResetPassword : KoinComponent

        interface ValidateToken : KoinComponent
    }

    interface IRepository : KoinComponent {

        /**
         * Only registrationUserExist accepts a null email; the other calls need non-null
         * arguments.
         */
        fun registrationUserExist(email: String?): Observable<RegistrationResponse>
        fun sendAccessKeys(email: String): Observable<RegistrationResponse>
        fun registerNewUser(userData: RegistrationUserData): Observable<RegistrationResponse>
        fun newPassword(newPasswordData: NewPasswordData): Observable<RegistrationResponse>
    }

    interface IInteractor : KoinComponent {

        /**
         * Same signatures as IRepository, so an implementation can forward each call unchanged.
         */
        fun registrationUserExist(email: String?): Observable<RegistrationResponse>
        fun sendAccessKeys(email: String): Observable<RegistrationResponse>
        fun registerNewUser(userData: RegistrationUserData): Observable<RegistrationResponse>
        fun newPassword(newPasswordData: NewPasswordData): Observable<RegistrationResponse>
    }
}
