/*
 * Tests UserLocalDataSource against an in-memory SessionManager. setUser writes a UserViewModel
 * into the session's credential and profile records, and getUser rebuilds one from them. The
 * fake's status field lets each test switch authentication by hand, because getUser returns null
 * until the session reports AUTHENTICATED. The second test saves twice to check which records a
 * later, partial user overwrites.
 */
package com.cysario.appcea.util

import br.com.pelnenia.core.remoteConfig.model.LoginControlSettings
import br.com.pelnenia.core.session.SessionManager
import br.com.pelnenia.core.session.domain.model.CustomUserProperties
import br.com.pelnenia.core.session.domain.model.FingerprintData
import br.com.pelnenia.core.session.domain.model.LoginAttempt
import br.com.pelnenia.core.session.domain.model.SessionTokens
import br.com.pelnenia.core.session.domain.model.UserCredentials
import br.com.pelnenia.core.session.domain.model.UserPreferences
import br.com.pelnenia.core.session.domain.model.UserProfile
import br.com.pelnenia.core.session.domain.model.enums.AuthenticationStatusEnum
import com.cysario.appcea.domian.model.UserViewModel
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UserLocalDataSourceTest {

    /** The core session's stored records, as plain fields. */
    private class Session : SessionManager {
        /**
         * Starts unauthenticated. authenticationStatus and isUserAuthenticated both read this one
         * field, so setting it switches both.
         */
        var status = AuthenticationStatusEnum.NOT_AUTHENTICATED
        override fun init(accessToken: String?, userProfile: UserProfile?, userCredentials: UserCredentials?,
                          userPreferences: UserPreferences?, customUserProperties: CustomUserProperties?) = Unit
        override val sessionTokens: SessionTokens? = null
        override var userProfile: UserProfile? = null
        override var userCredentials: UserCredentials? = null
        override var userPreferences: UserPreferences? = null
        override var customUserProperties: CustomUserProperties? = null
        override val authenticationStatus get() = status
        override var fingerprintData: FingerprintData? = null
        override var hasFingerprintEnabled: Boolean? = null
        override var fingerprintEmail: String? = null
        override var fingerprintPassword: String? = null
        override fun finish() = Unit
        override var email: String? = null
        override var password: String? = null
        override fun isUserAuthenticated() = status == AuthenticationStatusEnum.AUTHENTICATED
        override fun removeFingerprint() = Unit
        override fun addLoginAttempt(email: String): LoginAttempt? = null
        override fun getLoginSettings(): LoginControlSettings? = null
        override fun removeLoginAttempt(email: String) = Unit
    }

    /**
     * Built fresh on each call, so a test can change one copy without touching another.
     */
    private fun user() = UserViewModel().apply {
        email = "ana@store.example"
        password = "secret"
        firstName = "Ana"
        // The birthday is a Date parsed with dd/MM/yyyy, and setUser stores it back as text in the
        // same pattern.
        birthday = SimpleDateFormat("dd/MM/yyyy").parse("05/03/1990")
        agreesToReceiveEmails = true
    }

    @Test
    fun savedUserComesBackOnlyOnceAuthenticated() {
        val session = Session()
        val source = UserLocalDataSource(session)
        source.setUser(user())

        // Written to the core session's records; the birthday as dd/MM/yyyy text.
        assertEquals(UserCredentials("ana@store.example", "secret"), session.userCredentials)
        assertEquals("05/03/1990", session.userProfile?.birthDate)
        // The user is stored but not returned, because the fake still reports NOT_AUTHENTICATED.
        assertNull(source.getUser())

        session.status = AuthenticationStatusEnum.AUTHENTICATED
        val back = source.getUser()!!
        assertEquals("ana@store.example", back.email)
        assertEquals("Ana", back.firstName)
        // Going through text keeps the Date equal to one parsed the same way.
        assertEquals(user().birthday, back.birthday)
        assertEquals(true, back.agreesToReceiveEmails)
    }

    @Test
    fun credentialsStayWhenTheUserHasNoPassword() {
        val session = Session()
        val source = UserLocalDataSource(session)
        source.setUser(user())
        // The second save has a null password and a new first name. The profile takes "Bia", while
        // the stored credentials keep "secret".
        source.setUser(user().apply { password = null; firstName = "Bia" })

        assertEquals("secret", session.userCredentials?.password)
        assertEquals("Bia", session.userProfile?.firstName)
    }
}
