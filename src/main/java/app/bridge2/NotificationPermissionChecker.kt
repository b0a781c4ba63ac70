/*
 * Reports and requests the notification permission for the host activity. queryStatus reads only
 * whether notifications are enabled, so it yields GRANTED or DENIED. requestStatus suspends until
 * the activity's permission launcher reports back through resultCallback. On Android 13 and later
 * it then maps the outcome to GRANTED, BLOCKED or DENIED.
 */
package app.bridge2

import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import app.bridge.EitriSuperApp
import app.host.EitriBaseActivity
import app.host.ResumeWithMap
import kotlinx.coroutines.suspendCancellableCoroutine
import tech.pritafen.eitri.android.service.model.NotificationPermissionOutput
import tech.pritafen.eitri.android.service.model.NotificationPermissionStatus

class NotificationPermissionChecker(
    private val superApp: EitriSuperApp,
) {

    private val notificationPermission = "android.permission.POST_NOTIFICATIONS"

    fun queryStatus(): NotificationPermissionOutput {

        val isEnabled = NotificationManagerCompat
            .from(superApp.getContextHolder().requireActivity())
            .areNotificationsEnabled()

        return if (isEnabled) {
            NotificationPermissionOutput(
                NotificationPermissionStatus.GRANTED
            )
        }
        else {
            NotificationPermissionOutput(
                NotificationPermissionStatus.DENIED
            )
        }
    }

    suspend fun requestStatus(): NotificationPermissionOutput {

        // The cast throws unless the current activity is an EitriBaseActivity, which supplies
        // resultCallback and permissionLauncher. The launcher must already be set, or the !! below
        // throws.
        val activity =
            superApp.getContextHolder().requireActivity() as EitriBaseActivity

        // The launcher callback resumes with a function that yields the permission results.
        val result =
            suspendCancellableCoroutine<suspend () -> Map<*, *>> { cont ->

                activity.resultCallback =
                    ResumeWithMap(cont)

                activity.permissionLauncher!!.launch(
                    listOf(notificationPermission).toTypedArray()
                )
            }.invoke()

        // Any true entry in the returned map counts as granted.
        val isGranted = result.containsValue(true)

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that the
        // request is still launched, but its result is ignored and GRANTED is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (isGranted) {
                NotificationPermissionOutput(
                    NotificationPermissionStatus.GRANTED
                )
            }
            else if (!isGranted &&
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    notificationPermission
                )
            ) {
                // A denial with no rationale to show is reported as BLOCKED. A denial where the
                // rationale should be shown falls through to DENIED.
                NotificationPermissionOutput(
                    NotificationPermissionStatus.BLOCKED
                )
            }
            else {
                NotificationPermissionOutput(
                    NotificationPermissionStatus.DENIED
                )
            }
        }
        else {
            NotificationPermissionOutput(
                NotificationPermissionStatus.GRANTED
            )
        }
    }
}
