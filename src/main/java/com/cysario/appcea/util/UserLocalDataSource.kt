/*
 * Stores a UserViewModel by splitting it into the SessionManager's credentials, profile,
 * preferences and custom properties, and rebuilds one from those parts on read. A
 * MutableStateFlow, seeded from the session at construction, lets callers observe changes pushed
 * by setUser. getUser builds a new object on each call and returns null unless the session is
 * authenticated, whereas setUser writes and emits without checking that status.
 */
package com.cysario.appcea.util

import android.text.TextUtils

import br.com.pelnenia.core.session.SessionManager
import br.com.pelnenia.core.session.domain.model.CustomUserProperties
import br.com.pelnenia.core.session.domain.model.UserCredentials
import br.com.pelnenia.core.session.domain.model.UserPreferences
import br.com.pelnenia.core.session.domain.model.UserProfile
import br.com.pelnenia.core.session.domain.model.enums.AuthenticationStatusEnum
import br.com.pelnenia.core.session.domain.model.enums.GenderEnum

import com.cysario.appcea.domian.model.UserViewModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserLocalDataSource(
    private val sessionManager: SessionManager
): UserDataSource {

    /**
     * Seeded by reading the session during construction, so sessionManager must already be usable;
     * an unauthenticated session starts the flow at null.
     */
    private val userMutableStateFlow = MutableStateFlow<UserViewModel?>(getUser())

    private fun isLoggedIn() = sessionManager.authenticationStatus == AuthenticationStatusEnum.AUTHENTICATED

    override fun getUserFlow(): StateFlow<UserViewModel?> {
        return userMutableStateFlow.asStateFlow()
    }

    override fun setUser(user: UserViewModel) {
        // Credentials are replaced only when both email and password are present; otherwise
        // whatever the session already held is kept.
        user.email?.let {
            if (user.password != null) {
                val credentials = UserCredentials(
                    user.email!!,
                    user.password!!
                )
                sessionManager.userCredentials = credentials
            }
        }
        // Uses the same dd/MM/yyyy pattern and default locale that getUser parses with, so the
        // birthday survives a round trip at day precision while the time of day is dropped.
        val birthDate = user.birthday?.let {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            return@let dateFormat.format(it)
        }

        // The profile is replaced on every call, so null fields in user overwrite any values the
        // session held.
        val userProfile = UserProfile(
            user.email,
            user.firstName,
            user.lastName,
            user.picture,
            user.document,
            user.phone,
            gender = GenderEnum.fromValue(user.gender),
            birthDate = birthDate
        )
        sessionManager.userProfile = userProfile

        val userPreferences = UserPreferences(
            user.agreesToReceiveEmails,
            user.isOptInFidelidade,
            user.isOptInFidelidadeEmail,
            user.isOptInFidelidadeSms
        )
        sessionManager.userPreferences = userPreferences
        val customUserProperties = CustomUserProperties(
            user.authorizer,
            user.link,
            false
        )
        sessionManager.customUserProperties = customUserProperties
        // A StateFlow skips a value equal to its current one, so emitting an equal user does not
        // notify collectors.
        userMutableStateFlow.tryEmit(user)
    }

    override fun getUser(): UserViewModel? {
        if (!isLoggedIn()) {
            return null
        }
        val user = UserViewModel()
        sessionManager.userCredentials?.also { userCredentials ->
            user.password = userCredentials.password
            user.email = userCredentials.email
        }
        sessionManager.userProfile?.also { userProfile ->
            user.firstName = userProfile.firstName
            user.lastName = userProfile.lastName
            // An empty or unparseable birth date leaves birthday at its UserViewModel default
            // instead of failing the whole read.
            if (!TextUtils.isEmpty(userProfile.birthDate)) {
                try {
                    val brazilianFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    user.birthday = brazilianFormat.parse(userProfile.birthDate)
                } catch (_: ParseException) {}
            }
            user.picture = userProfile.pictureURL
            user.document = userProfile.document
            user.phone = userProfile.phone
            // Optional session values overwrite only when present, so UserViewModel's defaults
            // remain otherwise.
            userProfile.gender?.also {
                user.gender = it.value
            }
        }
        sessionManager.userPreferences?.also { userPreferences ->
            user.agreesToReceiveEmails = userPreferences.acceptEmails
            userPreferences.optInFidelity?.also {
                user.isOptInFidelidade = it
            }
            userPreferences.optInFidelitySms?.also {
                user.isOptInFidelidadeSms = it
            }
            userPreferences.optInFidelityEmail?.also {
                user.isOptInFidelidadeEmail = it
            }
        }
        sessionManager.customUserProperties?.also { customUserProperties ->
            user.link = customUserProperties.link
            user.authorizer = customUserProperties.authorizer
        }

        // The access token is only read here; setUser never writes session tokens.
        sessionManager.sessionTokens?.also {
            it.accessToken?.also { accessToken ->
                user.userToken = accessToken.token
            }
        }

        return user
    }
}
