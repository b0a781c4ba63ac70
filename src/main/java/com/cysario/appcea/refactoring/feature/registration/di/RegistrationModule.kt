package com.cysario.appcea.refactoring.feature.registration.di

import com.cysario.appcea.refactoring.feature.registration.data.RegistrationRepository
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationInteractor
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationViewModel
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.congratulations.CongratulationsFragment
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.congratulations.CongratulationsViewModel
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.newpassword.NewPasswordFragment
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.newpassword.NewPasswordViewModel
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.resetpassword.ResetPasswordViewModel
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.userform.UserFormFragment
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.userform.UserFormViewModel
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.validatetoken.ValidateTokenFragment
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.validatetoken.ValidateTokenViewModel
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.verifyemail.VerifyEmailFragment
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.verifyemail.VerifyEmailViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every get() here that is not for RegistrationRepository or RegistrationInteractor, such as
 * trustNetwork and loginUseCase, has to come from another loaded Koin module, or resolution fails
 * when the view model is created.
 */
val registrationModule = module {

    // single keeps one repository per Koin container, so every registration view model shares the
    // same instance.
    single { RegistrationRepository() }

    single { RegistrationInteractor(registrationRepository = get()) }

    // Koin hands these parameters over by position, so callers must pass parametersOf(fragment,
    // activity) in exactly this order. Swapping them fails at creation time.
    viewModel { (congratulationsFragment: CongratulationsFragment, congratulationsActivity: RegistrationActivity) ->
        CongratulationsViewModel(
            congratulationsFragment = congratulationsFragment,
            congratulationsActivity = congratulationsActivity,
            loginUseCase = get(),
            dispatcherIO = Dispatchers.IO,
            pendingWishlistRepository = get()
        )
    }

    // This one takes three positional parameters, with tokenWeb third. A caller that passes only
    // two fails at creation time.
    viewModel { (newPasswordFragment: NewPasswordFragment, newPasswordActivity: RegistrationActivity, tokenWeb: String) ->
        NewPasswordViewModel(
            trustNetwork = get(),
            registrationInteractor = get(),
            newPasswordFragment = newPasswordFragment,
            newPasswordActivity = newPasswordActivity,
            tokenWeb = tokenWeb
        )
    }

    // The trailing comma is legal Kotlin, and the activity is the only parameter.
    viewModel { (resetPasswordActivity: RegistrationActivity) ->
        ResetPasswordViewModel(
            resetPasswordActivity = resetPasswordActivity,
        )
    }

    viewModel { (validateTokenFragment: ValidateTokenFragment, validateTokenActivity: RegistrationActivity) ->
        ValidateTokenViewModel(
            trustNetwork = get(),
            registrationInteractor = get(),
            validateTokenFragment = validateTokenFragment,
            validateTokenActivity = validateTokenActivity,
        )
    }

    viewModel { (verifyEmailFragment: VerifyEmailFragment, verifyEmailActivity: RegistrationActivity) ->
        VerifyEmailViewModel(
            trustNetwork = get(),
            registrationInteractor = get(),
            verifyEmailFragment = verifyEmailFragment,
            verifyEmailActivity = verifyEmailActivity,
        )
    }

    viewModel { (userFormFragment: UserFormFragment, userFormActivity: RegistrationActivity) ->
        UserFormViewModel(
            trustNetwork = get(),
            registrationInteractor = get(),
            ceaevcInteractor = get(),
            userFormFragment = userFormFragment,
            userFormActivity = userFormActivity,
        )
    }

    viewModel { (registrationActivity: RegistrationActivity) ->
        RegistrationViewModel(
            trustNetwork = get(),
            registrationInteractor = get(),
            registrationActivity = registrationActivity
        )
    }
}
