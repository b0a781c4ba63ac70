/*
 * Checks and requests Android runtime permissions on behalf of either an activity or a fragment.
 * Each public request method builds a permission list, and requestPermissions stores that list
 * together with the caller's listener. It then either answers true at once or asks the system for
 * only the entries not yet granted. A fragment owner goes through the supplied
 * ActivityResultLauncher, whose result is handled by validatePermissions; an activity owner uses
 * ActivityCompat with REQUEST_CODE, whose result is handled by onRequestPermissionsResult. Both
 * result paths call the most recently stored listener, so a new request replaces the listener of a
 * pending one.
 */
package br.com.pelnenia.blackjack.ceapay.security.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PermissionHelper {
    /**
     * Exactly one of activity or fragment is set, depending on which constructor ran.
     */
    var activity: AppCompatActivity? = null
    var fragment: Fragment? = null
    var activityResultLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Set by requestPermissions and called by both result methods; the default does nothing, so a
     * result that arrives before any request is ignored.
     */
    private var eitherSuccessOrErrorListener: (success: Boolean) -> Unit = { }
    private var rationaleChecked = false

    /**
     * Written by requestPermissions and read by performChecks, hasPermissions and
     * shouldShowPermissionsRationale; it stays empty until the first request.
     */
    var permissionsRequested = listOf<String>()

    constructor(activity: AppCompatActivity) {
        this.activity = activity
        performChecks()
    }

    constructor(fragment: Fragment, activityResultLauncher: ActivityResultLauncher<Array<String>>) {
        this.fragment = fragment
        this.activityResultLauncher = activityResultLauncher
        performChecks()
    }

    private fun checkIfSpecificPermissionIsNotGranted(permission: String, context: FragmentActivity) =
        ContextCompat.checkSelfPermission(context, permission) != PermissionChecker.PERMISSION_GRANTED

    /**
     * The activity takes priority; for a fragment that is not attached this returns null, and
     * callers then treat the context as missing.
     */
    private fun getActivityContext() = this.activity ?: fragment?.activity

    /**
     * On API 31 and above BLUETOOTH_CONNECT is used; below that, BLUETOOTH is used.
     */
    private fun getBluetoothPermission() = if (Build.VERSION.SDK_INT >= 31) {
        BLUETOOTH_CONNECT_PERMISSION
    } else BLUETOOTH_PERMISSION

    /**
     * For example, API 30 with the default argument gives fine, coarse and background location,
     * while API 28 gives only fine location; the flag has no effect below API 29.
     */
    private fun getLocationPermissionsArray(includeBackgroundPermission: Boolean = true) = if (Build.VERSION.SDK_INT >= 29) {
        mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).apply {
            if (includeBackgroundPermission) add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    } else listOf(Manifest.permission.ACCESS_FINE_LOCATION)

    private fun getNotificationPermission() = if (Build.VERSION.SDK_INT >= 33) { NOTIFICATION_PERMISSION } else null

    /**
     * On API 33 this gives fine location, coarse location, BLUETOOTH_CONNECT and
     * POST_NOTIFICATIONS; on API 28 it gives fine location and BLUETOOTH.
     */
    private fun getTopazCorePermissions() = getLocationPermissionsArray(false)
        .toMutableList()
        .apply {
            add(getBluetoothPermission())
            getNotificationPermission()?.let(::add)
        }

    /**
     * Scans the permissions the app's own package declares; a missing context, a missing package
     * info or any exception all lead to false.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun hasPermissionInManifest(permission: String): Boolean {
        try {
            val context = getActivityContext()
            context?.let { applicationContext ->
                val packageInfo = applicationContext.packageManager?.getPackageInfo(
                    applicationContext.packageName, PackageManager.GET_PERMISSIONS
                )
                packageInfo?.requestedPermissions?.let { permissions ->
                    permissions.forEach { requestedPermission ->
                        if (requestedPermission == permission) return true
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    /**
     * An empty request list yields true, while a missing context yields false.
     */
    private fun hasPermissions(): Boolean {
        val context = getActivityContext() ?: return false
        permissionsRequested.forEach { permission ->
            if (checkIfSpecificPermissionIsNotGranted(permission, context)) {
                return false
            }
        }
        return true
    }

    fun onRequestPermissionsResult(
        requestCode: Int = REQUEST_CODE,
        permissions: List<String>,
        grantResults: IntArray,
    ) {
        // For example, grant results of [GRANTED, DENIED] make this true, so the listener receives
        // false.
        val hasSpecificGrantedResult = grantResults.any { it != PackageManager.PERMISSION_GRANTED }
        // Grant state is re-read from the system for the passed permissions, so the listener gets
        // true only when none of them is still ungranted and every grant result is granted.
        val success = ungranted(permissions).isNotEmpty() || hasSpecificGrantedResult
        eitherSuccessOrErrorListener(!success)
    }

    /**
     * Throws on the first requested permission that the manifest does not declare.
     */
    private fun performChecks() {
        permissionsRequested.forEach { permission ->
            if (!hasPermissionInManifest(permission))
                throw RuntimeException("Permission ($permission) Not Declared in manifest")
        }
    }

    private fun requestPermissions(listener: (success: Boolean) -> Unit, permissions: List<String>) {
        permissionsRequested = permissions
        eitherSuccessOrErrorListener = listener
        // If nothing is ungranted, no dialog is shown; when there is no context, ungranted returns
        // an empty array, so this path also reports true.
        if (ungranted(permissionsRequested).isNotEmpty() && !hasPermissions()) {
            // Runs before launching, so an undeclared permission throws here instead of being sent
            // to the system.
            performChecks()
            if (fragment != null) {
                // The launcher's result map is handled by validatePermissions.
                activityResultLauncher?.launch(ungranted(permissionsRequested))
            } else {
                val context = getActivityContext()
                context?.let {
                    // The system delivers this result to the activity's callback tagged with
                    // REQUEST_CODE.
                    ActivityCompat.requestPermissions(
                        it,
                        ungranted(permissionsRequested),
                        REQUEST_CODE
                    )
                }
            }
        } else {
            listener(true)
        }
    }

    /**
     * Returns true if the system advises showing a rationale for any requested permission; a
     * fragment owner is asked through Fragment, an activity owner through ActivityCompat.
     */
    private fun shouldShowPermissionsRationale(): Boolean {
        return permissionsRequested.any { permission ->
            val activity = fragment ?: getActivityContext()
            val shouldShow = if(activity is FragmentActivity) {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            } else {
                (activity as? Fragment)?.shouldShowRequestPermissionRationale(permission)
            }
            shouldShow == true
        }.also {
            rationaleChecked = true
        }
    }

    /**
     * Keeps only the permissions whose check is not granted, preserving their input order.
     */
    private fun ungranted(permissions: List<String>): Array<String> {
        val context = getActivityContext() ?: return emptyArray()
        return permissions
            .filter { permission -> checkIfSpecificPermissionIsNotGranted(permission, context) }
            .toTypedArray()
    }

    fun checkIfCameraPermissionIsDenied() = ungranted(listOf(CAMERA_PERMISSION)).isNotEmpty()

    fun checkIfFilePermissionIsDenied() =
        ungranted(listOf(FILE_WRITE_PERMISSION, FILE_READ_PERMISSION)).isNotEmpty()

    /**
     * Uses the default list, so on API 29 and above a missing background permission alone counts
     * as denied.
     */
    fun checkIfLocationPermissionIsDenied() =
        ungranted(getLocationPermissionsArray()).isNotEmpty()

    /**whether the location permission should be requested from the system Settings (API 29 and above)*/
    fun checkIfShouldRequestLocationPermissionFromSettings() = Build.VERSION.SDK_INT >= 29

    /**
     * Opens this app's details screen through a package: URI; it does nothing without a context.
     */
    fun goToSettings() {
        val context = getActivityContext()
        val uriString = "package"
        val intentName = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        context?.let {
            Intent(intentName, Uri.fromParts(uriString, it.packageName, null)).also { intent ->
                it.startActivity(intent)
            }
        }
    }

    fun requestCameraPermission(listener: (Boolean) -> Unit) {
        requestPermissions(listener, listOf(CAMERA_PERMISSION))
    }

    fun requestFilePermission(listener: (Boolean) -> Unit) {
        requestPermissions(listener, listOf(FILE_WRITE_PERMISSION, FILE_READ_PERMISSION))
    }

    fun requestLocationPermission(listener: (Boolean) -> Unit) {
        requestPermissions(listener, getLocationPermissionsArray())
    }

    fun requestNotificationPermission(listener: (Boolean) -> Unit) {
        requestPermissions(listener, listOf(NOTIFICATION_PERMISSION))
    }

    fun requestTopazCorePermissions(listener: (Boolean) -> Unit) {
        requestPermissions(listener, getTopazCorePermissions())
    }

    /**call from registerForActivityResult listener*/
    fun validatePermissions(permissions: Map<String, Boolean>) {
        // An empty map gives true, so the listener reports success.
        val success = permissions.values.all { it }
        eitherSuccessOrErrorListener(success)
    }

    companion object {
        const val BLUETOOTH_PERMISSION = "android.permission.BLUETOOTH"
        const val BLUETOOTH_CONNECT_PERMISSION = "android.permission.BLUETOOTH_CONNECT"
        const val CAMERA_PERMISSION = "android.permission.CAMERA"
        const val FILE_READ_PERMISSION = "android.permission.READ_EXTERNAL_STORAGE"
        const val FILE_WRITE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE"
        const val NOTIFICATION_PERMISSION = "android.permission.POST_NOTIFICATIONS"
        const val TAG = "PermissionHelperTAG"
        /**
         * Passed to ActivityCompat.requestPermissions and used as the default request code in
         * onRequestPermissionsResult.
         */
        const val REQUEST_CODE = 1911
    }
}
