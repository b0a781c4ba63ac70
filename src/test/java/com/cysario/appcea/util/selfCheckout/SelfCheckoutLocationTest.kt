package com.cysario.appcea.util.selfCheckout

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.SelfCheckoutStoreViewModel
import com.cysario.appcea.feature.RemoteValues
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.receiver.LocationReceiver
import com.cysario.appcea.util.receiver.SelfCheckoutEnterStoreDelayReceiver
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.LocationResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * A fused-location update near a store (app in the background) asks the server for the stores around,
 * schedules the enter alarm, and the alarm's receiver enables that store's self-checkout with its notification.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class SelfCheckoutLocationTest {

    @After
    fun noRemoteValues() = RemoteValues.clear()

    @Test
    fun locationAtAStoreEnablesItsSelfCheckoutAfterTheDelay() {
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        // Self-checkout on in remote config; the start's config sync stores it (push interval unset: every entry).
        RemoteValues.set("selfCheckout" to "true")

        val update = Intent(LocationReceiver.ACTION_PROCESS_UPDATES).setPackage(app.packageName)
        val atStore = Location("fused").apply { latitude = -23.5476; longitude = -46.6362 }
        SafeParcelableSerializer.serializeToIntentExtra(
            LocationResult.create(listOf(atStore)), update, "com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES"
        )
        app.sendBroadcast(update)

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val enter = { alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component?.className == SelfCheckoutEnterStoreDelayReceiver::class.java.name } }
        waitUntil { enter() != null }
        enter()!!.operation!!.send()
        ShadowLooper.idleMainLooper()

        assertEquals("Loja Centro", SessionManager.getInstance(app).selfCheckoutStoreActive?.name)
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(app.getString(R.string.notif_self_checkout_title), posted.extras.getString("android.title"))
    }

    /** Two stores entered in the background wait on an alarm each; an empty list from the server still leaves the store. */
    @Test
    fun storesWaitOnTheirOwnAlarmsAndAnEmptyListLeavesTheStore() {
        val app = RuntimeEnvironment.getApplication()
        val manager = SelfCheckoutManager(app)
        val stores = listOf("1" to "Loja Centro", "2" to "Loja Shopping Norte").map { (id, name) ->
            SelfCheckoutStoreViewModel().apply { description = id; this.name = name; latitude = -23.5; longitude = -46.6 }
        }
        stores.forEach { manager.enterStore(it, 180_000) }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(2, alarms.count { shadowOf(it.operation).savedIntent.component?.className == SelfCheckoutEnterStoreDelayReceiver::class.java.name })

        manager.enterStore(stores[0])
        manager.checkStores(emptyList(), -22.97, -43.18) // what the server answers away from every store
        ShadowLooper.idleMainLooper()

        val session = SessionManager.getInstance(app)
        assertTrue(session.selfCheckoutStoresImIn.isEmpty())
        assertNull(session.selfCheckoutStoreActive)
    }
}
