/*
 * Three permission outcomes as plain constants, carrying no data or behaviour.
 */
package tech.pritafen.eitri.android.service.model

enum class NotificationPermissionStatus {
    GRANTED,
    DENIED,
    BLOCKED
}
