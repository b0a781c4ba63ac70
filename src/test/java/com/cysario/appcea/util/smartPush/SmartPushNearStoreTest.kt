package com.cysario.appcea.util.smartPush

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.cysario.appcea.feature.RemoteValues
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.presentation.start.StartActivity
import com.google.android.gms.location.Geofence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * A device that dwells in a store's geofence gets that store's push from the server, posted as a local
 * notification that opens the start screen as a smart push.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class SmartPushNearStoreTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun noRemoteValues() = RemoteValues.clear()

    @Test
    fun dwellingAtAStorePostsItsPush() {
        StandInServer.start()
        RemoteValues.set("smartPushEnable" to "true")
        ShadowLooper.idleMainLooper() // the start's config sync stores it

        val fence = Geofence.Builder().setRequestId("101").setCircularRegion(-23.5475, -46.6361, 400f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)
            .setLoiteringDelay(180000).build()
        val bytes = Parcel.obtain().run { (fence as Parcelable).writeToParcel(this, 0); marshall().also { recycle() } }
        val event = Intent(app, GeofenceTransitionsIntentService::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_DWELL)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("com.google.android.location.intent.extra.triggering_location",
                Location("fused").apply { latitude = -23.5476; longitude = -46.6362 })
        Robolectric.buildIntentService(GeofenceTransitionsIntentService::class.java, event).create().handleIntent()

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitUntil { manager.allNotifications.isNotEmpty() }
        val posted = manager.allNotifications.single()
        assertEquals("Você está perto da Loja Centro", posted.extras.getString("android.title"))
        val open = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(StartActivity::class.java.name, open.component?.className)
        assertEquals(SmartPushConstants.TYPE_DEFAULT_PUSH, open.getStringExtra("SMART_PUSH"))
    }
}
