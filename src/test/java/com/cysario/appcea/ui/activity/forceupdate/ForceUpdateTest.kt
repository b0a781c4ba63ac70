package com.cysario.appcea.ui.activity.forceupdate

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cysario.appcea.R
import com.cysario.appcea.feature.RemoteValues
import com.cysario.appcea.refactoring.feature.homeLandingPage.MainActivityNewTest
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A required version above the app's (remote config forceUpdate) sends the home screen to the update screen, which
 * leads to the store; an optional one is offered in a dialog over the home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class ForceUpdateTest {

    /**
     * Runs after every test, so one test's forceUpdate value cannot reach the next test's home.
     */
    @After
    fun noRemoteValues() = RemoteValues.clear()

    @Test
    fun requiredVersionAboveTheAppsOpensTheUpdateScreen() {
        RemoteValues.set("forceUpdate" to """{"required":443011,"optional":0,"title":"Nova versão","text":"Atualize o app"}""")
        val main = MainActivityNewTest.mainAfterFirstRun()

        // Reads started intents until null; first throws if none of them is ForceUpdateActivity,
        // which fails the test.
        val update = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == ForceUpdateActivity::class.java.name }
        val screen = Robolectric.buildActivity(ForceUpdateActivity::class.java, update).setup().get()
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Nova versão", "Atualize o app")))

        // The OK button opens the store page with ACTION_VIEW and finishes the update screen.
        screen.findViewById<View>(R.id.buttonOk).performClick()
        val market = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=br.com.pelnenia.appb2c", market.dataString)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun optionalVersionAboveTheAppsIsOfferedOverTheHome() {
        RemoteValues.set("forceUpdate" to """{"required":0,"optional":443012,"title":"Nova versão","text":"Há novidades no app"}""")
        val main = MainActivityNewTest.mainAfterFirstRun()

        // The dialog appears only after the home has read the remote value, so the test waits for
        // it.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Nova versão", dialog.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("Há novidades no app", dialog.findViewById<TextView>(R.id.txt_texto).text.toString())

        dialog.findViewById<View>(R.id.buttonOkPush).performClick() // "Atualizar"
        // first doubles as an assertion: it throws if no started intent carries this market URI.
        generateSequence { shadowOf(main).nextStartedActivity }.first { it.dataString == "market://details?id=br.com.pelnenia.appb2c" }
        // answered: the home doesn't offer this version again
        assertTrue(SessionManager.getInstance(main).lastOptinVersion.contains(GeneralUtils.getFirebaseDatabaseEnvironment() + 443012))
        // Answering also closes the dialog.
        assertFalse(dialog.isShowing)
    }
}
