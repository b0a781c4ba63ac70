package com.cysario.appcea.util.smartPush

/**
 * Holds the shared request id, geofence limit and push type keys used across smart-push geofencing
 * and notifications.
 */
class SmartPushConstants {
    companion object {
        const val REQUEST_ID_USER_GEOFENCE = "user_geofence"
        const val MAX_NUMBER_OF_GEOFENCES = 97
        const val TYPE_DEFAULT_PUSH = "type_default_push"
    }
}
