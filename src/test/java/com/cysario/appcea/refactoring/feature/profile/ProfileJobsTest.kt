package com.cysario.appcea.refactoring.feature.profile

import com.cysario.appcea.refactoring.feature.card.CardJobsTest.Companion.signIn
import com.cysario.appcea.util.SessionManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class ProfileJobsTest {

    /** Signing in keeps the server's profile in the session; a profile without a phone must be completed before checkout. */
    @Test
    fun signedInProfileWithoutPhoneNeedsUpdate() {
        signIn("devedor@store.example", "Senha1234") // no phone (another test gives the client one)

        assertEquals("39053344705", SessionManager.getInstance(RuntimeEnvironment.getApplication()).user.document)
        val result = runBlocking { get<RequireUpdateUserInformationUseCase>(RequireUpdateUserInformationUseCase::class.java)().first() }
        assertTrue(result.toString(), result is RequireUpdateUserInformationResult.NeedUpdate)
    }
}
