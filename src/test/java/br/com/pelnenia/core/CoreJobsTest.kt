/*
 * Drives the sign-in use case three times with a wrong password under login control and checks
 * which exception each attempt yields. Each attempt runs runBlocking on its own thread while the
 * test thread polls for the result. RemoteValues is cleared after each test.
 */
package br.com.pelnenia.core

import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.model.Error
import com.cysario.appcea.data.authV2.AccessTokenJobTest
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.feature.RemoteValues
import com.cysario.appcea.refactoring.feature.login.domain.LoginException
import com.cysario.appcea.refactoring.feature.login.domain.LoginUseCase
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import ela.cea.app.common.exceptions.api.UnauthorizedException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** The core's session (its encrypted storage, the host's remote config) as the host's sign-in uses it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoreJobsTest {
    /**
     * Clearing RemoteValues keeps this test's loginControl value from reaching later tests.
     */
    @After
    fun forget() = RemoteValues.clear()

    /** With login control on, the core counts each wrong password; the third (min_retries) asks for a password reset. */
    @Test
    fun wrongPasswordsUpToTheLimitAskForAReset() {
        // Three attempts reach min_retries (3) but stay below max_retries (5).
        RemoteValues.set("loginControl" to """{"enable":true,"settings":{"block_msg":"Bloqueado","block_title":"Acesso bloqueado",
            "default_msg":"","default_title":"","interval_blocked_seconds":300,"max_retries":5,"min_retries":3}}""")
        StandInServer.start()
        AccessTokenJobTest.setClientCredentials()
        val login = KoinJavaComponent.get<LoginUseCase>(LoginUseCase::class.java)
        val failures = (1..3).map {
            var result: DataResult<UserViewModel>? = null
            // The thread writes result, and waitUntil returns once it is non-null. The cast on the
            // next line then fails if an attempt succeeded.
            Thread { result = runBlocking { login("cliente@store.example", "errada", RuntimeEnvironment.getApplication()) } }.start()
            waitUntil { result != null }
            (result as Error).exception
        }
        // The first two failures must be plain UnauthorizedException.
        assertTrue("$failures", failures.take(2).all { it is UnauthorizedException })
        assertTrue("$failures", (failures[2] as LoginException).shouldAskPasswordReset)
    }
}
