/*
 * Runs the cart reminder from the boot broadcast to the posted notification. A session cart with
 * one item is stored, BOOT_COMPLETED is sent, and the alarm scheduled for
 * AlarmNotificationPublisher is fired by hand. Each step idles the main looper so the receivers
 * handle it before the shadows are inspected.
 */
package com.cysario.appcea.util.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.ui.activity.presentation.start.StartActivity
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** On BOOT_COMPLETED a cart with items gets a one-hour reminder; its alarm posts the notification to the cart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class CartReminderBootTest {

    @Test
    fun bootSchedulesTheReminderAndItsAlarmNotifies() {
        val app = RuntimeEnvironment.getApplication()
        // The cart holds one item with quantity 1, so there is something to be reminded of.
        SessionManager.getInstance(app).setCart(CartModel().apply { items = listOf(CartItemModel().apply { quantity = 1 }) })

        // Read before the broadcast, so the trigger time can be checked against a floor of
        // 3,600,000 ms later.
        val before = System.currentTimeMillis()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == AlarmNotificationPublisher::class.java.name }
        assertEquals(1, alarms.size)
        assertTrue(alarms[0].triggerAtTime - before >= 60 * 60 * 1000L)

        // Sending the pending intent delivers what the alarm would deliver when it goes off.
        alarms[0].operation!!.send()
        ShadowLooper.idleMainLooper()

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        assertEquals(app.getString(R.string.cart_reminder_title), posted[0].extras.getString("android.title"))
        val open = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(StartActivity::class.java.name, open.component?.className)
        // Tapping the notification opens StartActivity with the cart deep link in its "deeplink"
        // extra.
        assertEquals("appcea://cart", open.getStringExtra("deeplink"))
    }
}
