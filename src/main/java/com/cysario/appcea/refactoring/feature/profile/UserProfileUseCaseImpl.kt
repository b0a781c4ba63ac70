/*
 * Turns the callback-based personal-data request into a suspend call that runs on the IO
 * dispatcher. On success it rebuilds the user from its JSON and stores the email, user data,
 * password and login state in the session manager. It then returns the user read back from the
 * session. On failure it throws GetUserProfileException carrying the server message, with a null
 * message turned into an empty string.
 */
package com.cysario.appcea.refactoring.feature.profile

import android.content.Context

import com.cysario.appcea.domian.controller.UserController
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserProfileUseCaseImpl(
    private val userController: UserController,
    private val sessionManager: SessionManager
) : UserProfileUseCase {

    override suspend operator fun invoke(password: String?, context: Context): UserViewModel? =
        withContext(Dispatchers.IO) {
            suspendCoroutine { cont ->
                userController.userGetPersonalData(context, object : ServerCallback.BackUser {

                    override fun onSuccess(result: UserViewModel?) {
                        val userViewModel = UserViewModel(result!!.toJson())
                        sessionManager.setEmail(userViewModel.email)
                        sessionManager.userData = result.toUserData()
                        sessionManager.setPassword(password)
                        sessionManager.setFingerprintEmail(userViewModel.email)
                        sessionManager.setPassword(password)
                        sessionManager.setLogin(true)
                        // The password is copied onto the user only when it is non-empty, so a
                        // null or empty argument leaves whatever the JSON copy already holds.
                        if (!password.isNullOrEmpty()) userViewModel.password = password
                        sessionManager.user = userViewModel
                        // The returned value comes from sessionManager.getUser(), not from the
                        // local object, so the caller receives what the session yields after
                        // storing.
                        cont.resumeWith(Result.success(sessionManager.getUser()))
                    }

                    override fun onFailure(message: String?) {
                        cont.resumeWith(
                            Result.failure(
                                GetUserProfileException(message.orEmpty())
                            )
                        )
                    }

                })
            }

        }

    class GetUserProfileException(override val message: String?) : Exception()

}
