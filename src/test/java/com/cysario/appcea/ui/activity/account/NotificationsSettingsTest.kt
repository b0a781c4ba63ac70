package com.cysario.appcea.ui.activity.account

import android.provider.Settings as SystemSettings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.cysario.appcea.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** Settings → notifications: turning the switch off asks first, then leads to the system's notification settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsSettingsTest {

    @Test
    fun switchOffAsksThenOpensSystemSettings() {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.findViewById<View>(R.id.txt_notifications).performClick()
        val controller = Robolectric.buildActivity(NotificationsSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
        val switch = controller.get().findViewById<SwitchCompat>(R.id.switch_notifications)
        assertTrue(switch.isChecked) // notifications are allowed on this device

        switch.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(switch.isChecked) // stays as the system has it until the user changes it there
        controller.recreate() // the phone turned: the dialog is shown again, its buttons this screen's
        val screen = controller.get()
        val dialog = screen.supportFragmentManager.findFragmentByTag(ModernCeaDialog.TAG) as DialogFragment
        val view = dialog.requireView()
        assertEquals(screen.getString(R.string.disable_notifications), view.findViewById<TextView>(R.id.tv_dialog_title).text.toString())

        view.findViewById<View>(R.id.bt_primary).performClick()
        val system = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SystemSettings.ACTION_APP_NOTIFICATION_SETTINGS, system.action)
        assertEquals(screen.packageName, system.getStringExtra(SystemSettings.EXTRA_APP_PACKAGE))
    }
}
