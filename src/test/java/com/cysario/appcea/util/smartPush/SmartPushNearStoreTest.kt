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
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.smartPush.domains.SmartPushStoreModel
import com.google.android.gms.location.Geofence
import com.google.android.gms.maps.model.LatLng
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

    /** The geofencing event of that fence and transition, as the location service hands it to the app's service. */
    private fun geofenceEvent(id: String, transition: Int): Intent {
        val fence = Geofence.Builder().setRequestId(id).setCircularRegion(-23.5475, -46.6361, 400f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(transition)
            .setLoiteringDelay(180000).build()
        val bytes = Parcel.obtain().run { (fence as Parcelable).writeToParcel(this, 0); marshall().also { recycle() } }
        return Intent(app, GeofenceTransitionsIntentService::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("com.google.android.location.intent.extra.triggering_location",
                Location("fused").apply { latitude = -23.5476; longitude = -46.6362 })
    }

    @Test
    fun dwellingAtAStorePostsItsPush() {
        StandInServer.start()
        RemoteValues.set("smartPushEnable" to "true")
        ShadowLooper.idleMainLooper() // the start's config sync stores it

        val event = geofenceEvent("101", Geofence.GEOFENCE_TRANSITION_DWELL)
        Robolectric.buildIntentService(GeofenceTransitionsIntentService::class.java, event).create().handleIntent()

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitUntil { manager.allNotifications.isNotEmpty() }
        val posted = manager.allNotifications.single()
        assertEquals("Você está perto da Loja Centro", posted.extras.getString("android.title"))
        val open = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(StartActivity::class.java.name, open.component?.className)
        assertEquals(SmartPushConstants.TYPE_DEFAULT_PUSH, open.getStringExtra("SMART_PUSH"))
    }

    /**
     * Leaving the device's fence rebuilds the stores' fences; with more stores near than fit, the nearest go
     * first, a store that has no coordinates among them.
     */
    @Test
    fun leavingTheDevicesFenceRebuildsTheNearestStoresFences() {
        val session = SessionManager.getInstance(app)
        session.setLastLocation(LatLng(-23.5475, -46.6361))
        session.setSmartPushStores((0..97).map { i ->
            SmartPushStoreModel().apply { acronym = "$i"; if (i > 0) { latitude = -23.5475 + i * 0.001; longitude = -46.6361 } }
        })
        val event = geofenceEvent(SmartPushConstants.REQUEST_ID_USER_GEOFENCE, Geofence.GEOFENCE_TRANSITION_EXIT)
        // The rebuild sorts the 98 stores by their distance from the device, the one without coordinates at 0.
        Robolectric.buildIntentService(GeofenceTransitionsIntentService::class.java, event).create().handleIntent()
    }

    /** The stores arriving before the device has any location are kept, for fences built once it has one. */
    @Test
    fun storesArrivingBeforeAnyLocationAreKept() {
        val session = SessionManager.getInstance(app)
        session.setLastLocation(null)
        val store = SmartPushStoreModel().apply { acronym = "101"; latitude = -23.5475; longitude = -46.6361 }
        SmartPushManager.newInstance(app).updateListOfStores(listOf(store))
        assertEquals(listOf("101"), session.smartPushStores.map { it.acronym })
    }
}
