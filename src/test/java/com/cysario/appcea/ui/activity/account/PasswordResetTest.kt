package com.cysario.appcea.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.data.authV2.AccessTokenJobTest
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.util.SessionManager
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * The "forgot password" link on Login → Reset (the e-mail has an account) → NewPassword (an access key is e-mailed)
 * → ValidateToken (the six digits): the server takes the new password and the user is signed in with it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PasswordResetTest {

    /**
     * The catalog user whose password the first test resets and then restores.
     */
    private val email = "cliente@store.example"

    /**
     * nextStartedActivity consumes the intent, so each call takes the screen started after the
     * last one taken; call it only after the click that starts that screen.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()

    @Test
    fun accessKeySetsNewPasswordAndSignsIn() {
        val server = StandInServer.start()
        AccessTokenJobTest.setClientCredentials()
        val app = RuntimeEnvironment.getApplication()
        // Login is opened by its action, limited to the app's package.
        val login = Robolectric.buildActivity(Login::class.java, Intent("Login.open").setPackage(app.packageName)).setup().get()
        login.findViewById<View>(R.id.txt_forgot_password).performClick()

        val reset = next(login, Reset::class.java)
        reset.findViewById<EditText>(R.id.edt_reset_account_email).setText(email)
        reset.findViewById<View>(R.id.btn_reset_account_continue).performClick()
        // Reset finishes only after the server has answered, so its started intent exists by the
        // time next reads it.
        waitUntil { reset.isFinishing }

        val newPassword = next(reset, NewPassword::class.java)
        newPassword.findViewById<EditText>(R.id.edt_new_password).setText("NovaSenha9")
        newPassword.findViewById<EditText>(R.id.edt_confirm_password).setText("NovaSenha9")
        newPassword.findViewById<View>(R.id.btn_reset_account_continue).performClick()
        // The dialog is shown asynchronously; its right button is what starts ValidateToken.
        waitUntil { newPassword.supportFragmentManager.findFragmentByTag("Dialog")?.view != null }
        (newPassword.supportFragmentManager.findFragmentByTag("Dialog") as DialogFragment).requireView()
            .findViewById<View>(R.id.dialog_button_right).performClick()

        val validate = next(newPassword, ValidateToken::class.java)
        try {
            // The i-th character of the key goes into the i-th field of EDT_TOKEN, so a key longer
            // than the six fields would overrun the array.
            server.accessKey(email)!!.forEachIndexed { i, digit ->
                validate.findViewById<EditText>(EDT_TOKEN[i]).setText(digit.toString())
            }
            validate.findViewById<View>(R.id.btn_validate_code).performClick()
            // peek leaves the intent in place, so nextStartedActivity below still returns it.
            waitUntil { shadowOf(validate).peekNextStartedActivity() != null }

            assertEquals(Congratulations::class.java.name, shadowOf(validate).nextStartedActivity.component!!.className)
            assertEquals("NovaSenha9", server.user(email).get("password").asString)
            assertTrue(SessionManager.getInstance(app).isLoggedIn)
        } finally {
            // Puts back the password the other tests sign in with, even when an assertion above
            // fails.
            server.user(email).addProperty("password", "Senha1234")
        }
    }

    /** An e-mail with a plus sign ("maria+loja@…") is looked up as typed, so Reset goes on to NewPassword. */
    @Test
    fun plusAddressedEmailFindsItsAccount() {
        val server = StandInServer.start()
        AccessTokenJobTest.setClientCredentials()
        val user = JsonObject().apply {
            addProperty("email", "maria+loja@store.example")
            addProperty("password", "Senha1234")
            addProperty("name", "Maria Loja")
            addProperty("document", "12345678909")
        }
        // The user is added to the live catalog, so the server finds it for the rest of this test.
        server.catalog().getAsJsonArray("users").add(user)
        try {
            val app = RuntimeEnvironment.getApplication()
            val login = Robolectric.buildActivity(Login::class.java, Intent("Login.open").setPackage(app.packageName)).setup().get()
            login.findViewById<View>(R.id.txt_forgot_password).performClick()
            val reset = next(login, Reset::class.java)
            reset.findViewById<EditText>(R.id.edt_reset_account_email).setText("maria+loja@store.example")
            reset.findViewById<View>(R.id.btn_reset_account_continue).performClick()
            waitUntil { reset.isFinishing }

            assertEquals(NewPassword::class.java.name, shadowOf(reset).nextStartedActivity.component!!.className)
        } finally {
            // Removes the same object again, leaving the users array as it was.
            server.catalog().getAsJsonArray("users").remove(user)
        }
    }

    companion object {
        /**
         * Ordered by the digit's position in the key.
         */
        val EDT_TOKEN = intArrayOf(R.id.edt_token_1, R.id.edt_token_2, R.id.edt_token_3, R.id.edt_token_4, R.id.edt_token_5, R.id.edt_token_6)
    }
}
