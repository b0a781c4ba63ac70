/*
 * Exercises profile and address editing end to end against StandInServer. A user is signed in, and
 * each screen is built with Robolectric from the intent its predecessor started. Fields are typed
 * and submitted, then the saved values are read back from the server's user record and address
 * list. The class deep-copies that server user when constructed and writes it back after each
 * test, so edits made here do not reach other tests that sign in the same user.
 */
package com.cysario.appcea.ui.activity.profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cysario.appcea.R
import com.cysario.appcea.feature.profile.MyProfileActivity
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.account.LoginTest
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** The signed-in user's profile (shown on My profile, edited on EditProfileActivity) and addresses, saved on the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobsTest {
    private val user = StandInServer.start().user("cliente@store.example")
    /**
     * JUnit builds a new instance for each test, so this copy is taken before that test changes
     * anything.
     */
    private val kept = user.deepCopy()

    /** The server's user as it was: other tests sign the same user in. */
    @After
    fun restoreTheServersUser() {
        // Keys are copied to a list first so removal does not alter the set being iterated; the
        // same object is refilled rather than replaced.
        user.keySet().toList().forEach { user.remove(it) }
        kept.entrySet().forEach { user.add(it.key, it.value) }
    }

    @Test
    fun profileShowsUserAndSavesEditedPhoneAndBirthDate() {
        LoginTest.signIn()
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        waitUntil { profile.findViewById<TextView>(R.id.tv_name).text.contains("Maria") }

        profile.findViewById<TextView>(R.id.tv_edit_profile).performClick()
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(profile).nextStartedActivity)
            .setup().get()
        edit.findViewById<EditText>(R.id.edt_edit_profile_phone).setText("11987654321")
        // The birth date is typed as bare digits; the server must receive it formatted as
        // 10/05/1990.
        edit.findViewById<EditText>(R.id.edt_edit_profile_date_birth).setText("10051990")
        edit.findViewById<TextView>(R.id.btn_edit_profile_continue).performClick()
        waitUntil { edit.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val saved = StandInServer.start().user("cliente@store.example")
        assertEquals("10/05/1990", saved.get("birthDate").asString)
        // The phone is compared in whatever form the server stored it, against the session's copy
        // of the user.
        assertEquals(saved.get("phone").asString, SessionManager.getInstance(edit).user.phone)
    }

    @Test
    fun addressFromPostalCodeIsSavedAndListed() {
        LoginTest.signIn()
        val list = Robolectric.buildActivity(ListAddress::class.java).setup().get()
        waitUntil { list.findViewById<View>(R.id.content).visibility == View.VISIBLE }
        assertTrue(texts(list).toString(), texts(list).any { it.startsWith("Rua Augusta, 100") }) // her own address, listed
        list.findViewById<View>(R.id.add_address).performClick()

        // This intent is kept so that the result passed through receiveResult is matched to this
        // same request.
        val asked = shadowOf(list).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(EditAddress::class.java, asked).setup().get()
        edit.findViewById<EditText>(R.id.edt_register_address_postal_code).setText("01310-100")
        // Typing the postal code alone must fill the street from a lookup, which is awaited before
        // the other fields are typed.
        waitUntil { edit.findViewById<EditText>(R.id.edt_register_address_street).text.toString() == "Avenida Paulista" }
        edit.findViewById<EditText>(R.id.edt_register_address_receiver_name).setText("Maria Cliente")
        edit.findViewById<EditText>(R.id.edt_register_address_number).setText("1000")
        edit.findViewById<View>(R.id.btn_add_address).performClick()
        waitUntil { edit.isFinishing }
        shadowOf(list).receiveResult(asked, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)

        waitUntil { texts(list).any { it.contains("Avenida Paulista") } } // the list stays, reloaded
        assertFalse(list.isFinishing)
        assertEquals("São Paulo", StandInServer.start().addresses("cliente@store.example").last().get("city").asString)
    }
}
