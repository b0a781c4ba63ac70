/*
 * Wraps a NotificationPermissionStatus in a mutable field that can be reassigned.
 */
package tech.pritafen.eitri.android.service.model

data class NotificationPermissionOutput(
    var status: NotificationPermissionStatus
)
