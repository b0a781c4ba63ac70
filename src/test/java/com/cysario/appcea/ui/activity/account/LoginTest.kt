package com.cysario.appcea.ui.activity.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.data.authV2.AccessTokenJobTest
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Success
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.refactoring.feature.login.domain.LoginUseCase
import com.cysario.appcea.util.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** Login.open signs in with OAuth on the stand-in server, saves the session and answers RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {

    private fun openLogin(): Login {
        StandInServer.start()
        AccessTokenJobTest.setClientCredentials()
        val intent = Intent("Login.open").setPackage(RuntimeEnvironment.getApplication().packageName)
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!
        assertEquals(Login::class.java.name, resolved.activityInfo.name)
        return Robolectric.buildActivity(Login::class.java, intent).setup().get()
    }

    private fun submit(login: Login, email: String, password: String, done: () -> Boolean) {
        login.findViewById<EditText>(R.id.edt_login_email).setText(email)
        login.findViewById<EditText>(R.id.edt_login_password).setText(password)
        login.findViewById<View>(R.id.btn_login_continue).performClick()
        waitUntil(done)
    }

    @Test
    fun rightPasswordSavesSessionAndAnswersOk() {
        val login = openLogin()
        submit(login, "cliente@store.example", "Senha1234") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val session = SessionManager.getInstance(login)
        assertTrue(session.isLoggedIn)
        assertEquals("cliente@store.example", session.user.email)
        assertEquals("Maria", session.user.firstName)
    }

    @Test
    fun wrongPasswordStaysWithError() {
        val login = openLogin()
        submit(login, "cliente@store.example", "errada") { texts(login).any { it.contains("Autorizado") } }
        assertFalse(login.isFinishing)
        assertFalse(SessionManager.getInstance(login).isLoggedIn)
    }

    companion object {
        /** Signs a catalog user in (the first by default) through the app's LoginUseCase, as the login screen does. */
        fun signIn(email: String = "cliente@store.example"): UserViewModel {
            StandInServer.start()
            AccessTokenJobTest.setClientCredentials()
            awaitTheStartsContact()
            val login = KoinJavaComponent.get<LoginUseCase>(LoginUseCase::class.java)
            var result: DataResult<UserViewModel>? = null
            Thread {
                result = runBlocking { login(email, "Senha1234", RuntimeEnvironment.getApplication()) }
            }.start()
            waitUntil { result != null }
            (result as? Error)?.let { throw AssertionError("sign-in failed: ${it.message}", it.exception) }
            return (result as Success).data
        }

        /**
         * As on a phone, a user signs in once the app has started: the start's first authorised call (the device's
         * marketing-cloud contact), which runs once the main looper turns, asks for the app token, and that
         * token, answered after the user's sign-in, would stand in the session for the user's. With the client
         * credentials set, this waits for that call.
         */
        fun awaitTheStartsContact() {
            val sdk = RuntimeEnvironment.getApplication().getSharedPreferences("sfmc_standin", Context.MODE_PRIVATE)
            waitUntil { sdk.getString("profile_id", null) != null }
        }
    }
}
