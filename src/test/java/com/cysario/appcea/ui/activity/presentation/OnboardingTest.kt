/*
 * Drives the onboarding screen through its two buttons under Robolectric. Each tap shows a dialog
 * after a delay, so the main looper is advanced until it appears. A dialog button is then pressed
 * and the looper advanced again. Only then does the test check that MainActivityNew was the next
 * activity started.
 */
package com.cysario.appcea.ui.activity.presentation

import android.Manifest
import android.widget.Button
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The first run's onboarding asks for notifications and location, then opens the home screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {

    @Test
    fun permitAsksPermissionsThenOpensMain() {
        val app = RuntimeEnvironment.getApplication()
        // Location is granted before the screen is built, so unlike the denied test this path
        // needs no permission result delivered by hand.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

        activity.findViewById<android.view.View>(R.id.btn_onboarding_permitir_cesso).performClick()
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS) // the dialog shows after 100 ms
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.ok).performClick()
        // Two seconds of looper time let any work posted after the dialog run before the started
        // activity is read.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)

        assertEquals(MainActivityNew::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The onboarding screen finishes itself once it has started the home screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deniedLocationStillOpensMain() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.btn_skip).performClick()
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.cancel).performClick()
        // location is asked with request code 333; the user refuses
        activity.onRequestPermissionsResult(333, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(-1))
        // A result of -1, PackageManager.PERMISSION_DENIED, still leads to MainActivityNew after
        // the same two-second idle.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(MainActivityNew::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
