/*
 * Reacts to geofence events that Play services delivers by intent, on the service's worker thread.
 * An event with an error is turned into a short code string, passed to smartPushManager.onFailure,
 * and nothing else happens. Otherwise each triggering geofence is split into two cases: the one
 * with REQUEST_ID_USER_GEOFENCE, whose exit makes smartPushManager.updateGeofences run, and any
 * other, matched by request id against the session's stored store acronyms. For those stores,
 * enter and dwell may turn on the session's show-discount-inside-store flag, dwell also hands over
 * to smartPushManager.checkNotificationType, and exit may turn the flag off again.
 */
package com.cysario.appcea.util.smartPush

import android.app.IntentService
import android.content.Context
import android.content.Intent

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.SessionManager

class GeofenceTransitionsIntentService : IntentService("GeofenceTransitionsIntentService") {
    // Resolved lazily: the base context is not attached yet while the service is being constructed.
    val context: Context by lazy { applicationContext }
    val smartPushManager by lazy { SmartPushManager.newInstance(context) }
    val session by lazy { SessionManager.getInstance(context) }
    val notificationSender by lazy { NotificationSender.newInstance(context) }
    val sessionFirebase by lazy { SessionFirebaseManager.getInstance(context) }

    /**
     * Does nothing unless the discount feature is on remotely. Only the first stored store whose
     * acronym equals the geofence request id, case-sensitive, is checked, so a duplicate acronym
     * is never looked at. The flag is set to true when that store's features contain
     * "discountVoucher". It is never set to false here.
     */
    private fun checkVoucherCampaing(geofence: Geofence) {
        if (sessionFirebase.isFeatureDiscountEnabled()) {
            val listStores =
                session.getSmartPushStores()
                    .filter { store -> store.acronym.equals(geofence.requestId, ignoreCase = false)}

            if (listStores.firstOrNull() != null && listStores[0].features != null) {
                listStores[0].features?.forEach { feature ->
                    if (feature.equals("discountVoucher", ignoreCase = false)) {
                        session.setShowDiscountInsideStore(true)
                        notificationSender.sendPushTest("Está na loja com voucher")
                    }
                }
            }
        }
    }

    /**
     * Builds the failure text from the numeric error code only, e.g. code 1000 gives "geo - 1000".
     */
    private fun getErrorGeofecences(geofencingEventId: Int): String{
        return "geo - $geofencingEventId"
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent, or one that GeofencingEvent.fromIntent cannot parse into an event, leads
        // to no work at all.
        intent?.let {
            val geofencingEvent = GeofencingEvent.fromIntent(intent)
            val geofenceList = geofencingEvent?.triggeringGeofences

            if (geofencingEvent != null){
                if (geofencingEvent.hasError()) {
                    val errorMessage = getErrorGeofecences(geofencingEvent.errorCode)
                    smartPushManager.onFailure(errorMessage)
                    return
                }
            }

            // All geofences in one event share the same transition type, so each one below is
            // tested against that single value.
            geofenceList?.forEach { geofence ->
                if (geofence.requestId == SmartPushConstants.REQUEST_ID_USER_GEOFENCE) {

                    if (geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                        // The flag is cleared on exit only when the pilot flag is on or discount
                        // is off. With discount on and pilot off, the flag stays true after
                        // leaving.
                        if ((sessionFirebase.isFeatureDiscountPilotoEnabled() || !sessionFirebase.isFeatureDiscountEnabled())) {
                            session.setShowDiscountInsideStore(false)
                        }
                        notificationSender.sendPushTest("Saiu do raio atual do device", "Vai atualizar a localização do device e recriar as cercas")
                        // The device's own area geofence has been left, so the geofences are
                        // handed back to the manager to be rebuilt.
                        smartPushManager.updateGeofences()
                    }
                } else {
                    if (geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                        checkVoucherCampaing(geofence)
                        notificationSender.sendPushTest("Entrou na loja: ${geofence.requestId}", "Enviará push em 3 minutos se device não sair do raio")
                    }
                    if (geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {
                        checkVoucherCampaing(geofence)
                        // Gets the whole event, all triggering geofences and this store's id, so
                        // the notification choice can look past this one geofence.
                        smartPushManager.checkNotificationType(geofencingEvent, geofenceList, geofence.requestId)
                    }
                    if (geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                        if ((sessionFirebase.isFeatureDiscountPilotoEnabled() || !sessionFirebase.isFeatureDiscountEnabled())) {
                            session.setShowDiscountInsideStore(false)
                        }
                    }
                }
            }
        }
    }
}
