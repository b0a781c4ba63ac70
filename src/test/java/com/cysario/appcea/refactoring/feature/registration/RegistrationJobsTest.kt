package com.cysario.appcea.refactoring.feature.registration

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.card.CardJobsTest.Companion.useClientCredentials
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity
import com.cysario.appcea.refactoring.feature.registration.presentation.dialog.AccessKeyBottomSheet
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.congratulations.CongratulationsFragment
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.newpassword.NewPasswordFragment
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.userform.UserFormFragment
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.validatetoken.ValidateTokenFragment
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class RegistrationJobsTest {

    /**
     * lastOrNull takes the most recently added resumed fragment and skips the key sheet, so type
     * and click still reach the screen behind an open sheet. It returns null when nothing
     * qualifies, and the callers' !! then fail the test.
     */
    private fun RegistrationActivity.shown(): Fragment? =
        supportFragmentManager.fragments.lastOrNull { it.isResumed && it !is AccessKeyBottomSheet }

    /** Types into the shown screen and lets its input checks (debounced half a second) run, as a user's pause would. */
    private fun RegistrationActivity.type(id: Int, text: String) {
        shown()!!.requireView().findViewById<EditText>(id).setText(text)
        // Waits past the half-second debounce, so the pending check is due by the time the main
        // looper is idled.
        Thread.sleep(600)
        ShadowLooper.idleMainLooper()
    }

    private fun RegistrationActivity.click(id: Int) = shown()!!.requireView().findViewById<View>(id).performClick()

    /**
     * Order matters here: wait for the sheet's inflated view, tap its right button, and wait for
     * the key screen. Then type the digits, validate, and wait for the congratulations screen,
     * which is where both tests continue.
     */
    private fun RegistrationActivity.confirmEmailedKey(server: StandInServer, email: String) {
        // The sheet is found by tag, and the wait is on its view rather than the fragment, because
        // the button lookup below needs the inflated layout.
        waitUntil { supportFragmentManager.findFragmentByTag("AccessKeyBottomSheet")?.view != null }
        supportFragmentManager.findFragmentByTag("AccessKeyBottomSheet")!!.requireView()
            .findViewById<View>(R.id.dialog_button_right).performClick()
        waitUntil { shown() is ValidateTokenFragment }
        // The key's characters are matched to these boxes by index, so a key longer than six
        // characters would throw IndexOutOfBoundsException.
        val boxes = listOf(R.id.edt_token_1, R.id.edt_token_2, R.id.edt_token_3, R.id.edt_token_4, R.id.edt_token_5, R.id.edt_token_6)
        // Each digit goes through type, with its own 600 ms wait, so a six-digit key takes at
        // least 3.6 seconds.
        server.accessKey(email).forEachIndexed { i, digit -> type(boxes[i], "$digit") }
        click(R.id.btn_validate_code)
        waitUntil { shown() is CongratulationsFragment }
    }

    /**
     * setup() runs create, start and resume, so the e-mail screen's views exist before typing. The
     * controller is returned rather than the activity so that a test can recreate it.
     */
    private fun openRegistration(email: String): ActivityController<RegistrationActivity> {
        val screen = Robolectric.buildActivity(
            RegistrationActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RegistrationActivity::class.java)
        ).setup()
        screen.get().type(R.id.edt_create_account_email, email)
        screen.get().click(R.id.btn_create_account_continue)
        return screen
    }

    /** A new e-mail leads to the form; the e-mailed key creates the account, and "Entrar" signs the new client in. */
    @Test
    fun signUpWithTheEmailedKeyThenSignIn() {
        val server = StandInServer.start()
        val email = "nova@store.example"
        val activity = openRegistration(email).get()
        // An e-mail the server doesn't know leads to the form.
        waitUntil { activity.shown() is UserFormFragment }
        activity.type(R.id.edt_personal_data_full_name, "Ana Nova")
        activity.type(R.id.edt_personal_data_document, "71428639519")
        activity.type(R.id.edt_personal_data_phone, "11987654321")
        activity.type(R.id.edt_personal_data_birth_date, "01021990")
        activity.type(R.id.edt_personal_data_password, "NovaSenha123")
        activity.type(R.id.edt_personal_data_confirm_password, "NovaSenha123")
        activity.click(R.id.btn_create_account_continue)
        activity.confirmEmailedKey(server, email)
        // The server kept the document exactly as typed into the form.
        assertEquals("71428639519", server.user(email).get("document").asString)

        useClientCredentials()
        activity.click(R.id.btn_enter)
        // The wait is on isFinishing rather than a screen, because a successful sign-in closes the
        // activity.
        waitUntil { activity.isFinishing } // signed in, the welcome screen leaves for where the client came from
        assertEquals(email, SessionManager.getInstance(activity).user.email)
    }

    /** A known e-mail leads to the new password; the e-mailed key confirms it and the server keeps it. */
    @Test
    fun passwordResetWithTheEmailedKey() {
        val server = StandInServer.start()
        val email = "cliente@store.example"
        val activity = openRegistration(email).get()
        // An e-mail the server knows skips the form and goes to the new password.
        waitUntil { activity.shown() is NewPasswordFragment }
        activity.type(R.id.np_new_password, "NovaSenha123")
        activity.type(R.id.np_confirm_password, "NovaSenha123")
        activity.click(R.id.np_btn_reset_account_continue)
        activity.confirmEmailedKey(server, email)

        assertEquals("NovaSenha123", server.user(email).get("password").asString)
        server.user(email).addProperty("password", "Senha1234") // the other tests sign in with the catalog's password
    }

    /** The key's sheet, recreated with its screen (the phone turned), sends the key again to the same e-mail. */
    @Test
    fun recreatedKeySheetResendsTheKey() {
        val server = StandInServer.start()
        val email = "cliente@store.example"
        // The controller is kept because recreate() replaces the activity, and screen.get() then
        // returns the new instance.
        val screen = openRegistration(email)
        waitUntil { screen.get().shown() is NewPasswordFragment }
        screen.get().type(R.id.np_new_password, "NovaSenha123")
        screen.get().type(R.id.np_confirm_password, "NovaSenha123")
        screen.get().click(R.id.np_btn_reset_account_continue)
        // This is a function, not a value, so each call looks up the sheet in whichever activity
        // is current, including the one after recreation.
        fun sheet() = screen.get().supportFragmentManager.findFragmentByTag("AccessKeyBottomSheet")?.view
        waitUntil { sheet() != null }
        // The key issued before recreation, compared at the end with the resent one.
        val sent = server.accessKey(email)

        screen.recreate()
        waitUntil { sheet() != null }
        sheet()!!.findViewById<View>(R.id.dialog_button_left).performClick() // "Reenviar" (its countdown only greys it)
        // The toast text is the sign that the resend finished, so the server is read only after
        // it.
        waitUntil { ShadowToast.getTextOfLatestToast() == screen.get().getString(R.string.tile_new_send_code) }
        // The check holds only if the server issued a new key, not the same one again.
        assertNotEquals(sent, server.accessKey(email))
    }
}
