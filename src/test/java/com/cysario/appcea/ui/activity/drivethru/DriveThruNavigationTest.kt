package com.cysario.appcea.ui.activity.drivethru

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The drive-thru link of the pickup results opens the drive-thru page in the app's web view. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class DriveThruNavigationTest {

    @Test
    fun opensDriveThruPageInWebView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DriveThruNavigation.navigateToDriveThruScreen(activity, hideNavigation = true, flagNewTask = false)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.cysario.appcea.ui.activity.WebViewActivity", next.component!!.className)
        assertEquals("https://www.shop.example/clique-e-retire-drive-thru?webview=true", next.getStringExtra("extra_url"))
        assertTrue(next.getBooleanExtra("arg_hide_navigation", false))
        assertEquals(0, next.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
