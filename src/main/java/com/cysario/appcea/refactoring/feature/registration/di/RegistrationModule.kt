/*
 * Declares the Koin definitions for the registration flow: one shared repository and interactor,
 * plus a view model factory for the activity and for each screen. Each view model factory takes
 * the fragment and/or hosting activity as runtime parameters, which the caller supplies by
 * position. The factory pulls its other collaborators from the container with get(). The view
 * models that take an interactor all receive the same single instance, and through it the same
 * repository.
 */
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

val registrationModule = module {

    // With single, the container builds this repository once, on first request, and hands that
    // same instance to every later get().
    single { RegistrationRepository() }

    // Here get() resolves to the single repository above, so both objects are created together on
    // first use and live as long as the container.
    single { RegistrationInteractor(repository = get()) }

    // The parameters are destructured by position, so the caller must pass the fragment first and
    // the activity second. Dispatchers.IO is fixed here rather than resolved, so using a different
    // dispatcher means changing this definition.
    viewModel { (congratulationsFragment: CongratulationsFragment, congratulationsActivity: RegistrationActivity) ->
        CongratulationsViewModel(
            view = congratulationsFragment,
            parentView = congratulationsActivity,
            loginUseCase = get(),
            ioDispatcher = Dispatchers.IO,
            pendingWishlistRepository = get()
        )
    }

    // This one takes three positional parameters, with the e-mail (which may be null) third. A
    // caller that passes only two fails at creation time.
    viewModel { (newPasswordFragment: NewPasswordFragment, newPasswordActivity: RegistrationActivity, email: String?) ->
        NewPasswordViewModel(
            trustNetwork = get(),
            interactor = get(),
            view = newPasswordFragment,
            parentView = newPasswordActivity,
            email = email
        )
    }

    // Only the activity is passed in, and this view model receives no fragment view and nothing
    // from the container.
    viewModel { (resetPasswordActivity: RegistrationActivity) ->
        ResetPasswordViewModel(
            parentView = resetPasswordActivity,
        )
    }

    // trustNetwork and interactor are resolved with get(), so creation fails if either has no
    // definition in the running container.
    viewModel { (validateTokenFragment: ValidateTokenFragment, validateTokenActivity: RegistrationActivity) ->
        ValidateTokenViewModel(
            trustNetwork = get(),
            interactor = get(),
            view = validateTokenFragment,
            parentView = validateTokenActivity,
        )
    }

    // This has the same two-parameter shape and resolved collaborators as the token-validation
    // definition above.
    viewModel { (verifyEmailFragment: VerifyEmailFragment, verifyEmailActivity: RegistrationActivity) ->
        VerifyEmailViewModel(
            trustNetwork = get(),
            interactor = get(),
            view = verifyEmailFragment,
            parentView = verifyEmailActivity,
        )
    }

    // Besides the shared interactor, this one also resolves gamificationInteractor, which must
    // likewise be defined in the running container.
    viewModel { (userFormFragment: UserFormFragment, userFormActivity: RegistrationActivity) ->
        UserFormViewModel(
            trustNetwork = get(),
            interactor = get(),
            gamificationInteractor = get(),
            view = userFormFragment,
            parentView = userFormActivity,
        )
    }

    // The activity-level view model takes the activity itself as its view and has no parentView,
    // unlike the screen-level definitions.
    viewModel { (registrationActivity: RegistrationActivity) ->
        RegistrationViewModel(
            trustNetwork = get(),
            interactor = get(),
            view = registrationActivity
        )
    }
}
