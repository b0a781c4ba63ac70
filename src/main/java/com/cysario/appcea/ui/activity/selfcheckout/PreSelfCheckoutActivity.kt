/*
 * Gates entry to the self-checkout cart behind location and camera permissions and a high-accuracy
 * location-settings check. A button click reads the current grants and requests any that are
 * missing; if none are missing, it goes straight to the settings check. When permissions are
 * requested, the permission result updates the two grant flags and runs that check itself. The
 * settings client then opens the cart directly, or after a resolvable failure through the
 * resolution dialog and onActivityResult. On creation the screen may also push the tutorial or a
 * pending-payment screen on top of itself.
 */
package com.cysario.appcea.ui.activity.selfcheckout

import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityPreSelfCheckoutBinding
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.selfcheckout.cart.CartSelfCheckoutActivity
import com.cysario.appcea.ui.activity.tutorial.TutorialSelfCheckoutActivity
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.setDebounceClick

class PreSelfCheckoutActivity : CAActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPreSelfCheckoutBinding.inflate(layoutInflater) }
    /**
     * True between requestPermissions and its result, so the click handler leaves the settings
     * check to onRequestPermissionsResult instead of running it twice.
     */
    private var askingPermission = false
    /**
     * Request code sent by requestPermissions and by the location-settings resolution. The settings
     * check in onRequestPermissionsResult runs for any code.
     */
    private val REQUEST_PERMISSION = 2000
    /**
     * Both flags start true and are overwritten on every click; forceLocationHighPrecision reads
     * them together as its gate.
     */
    private var permissionLocation = true
    private var permissionCamera = true

    private fun forceLocationHighPrecision() {
        // Does nothing while location or camera is denied. The cart opens from the success
        // listener below, or from onActivityResult once the settings resolution succeeds.
        if (permissionLocation && permissionCamera) {

            // The 10000 ms interval and 5000 ms fastest interval only shape the settings check,
            // since this request is never used to receive location updates; the high-accuracy
            // priority is what the check enforces.
            val locationRequest = LocationRequest().also {
                it.interval = 10000
                it.fastestInterval = 5000
                it.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)

            val mSettingsClient = LocationServices.getSettingsClient(this)
            val task = mSettingsClient.checkLocationSettings(builder.build())

            task.addOnSuccessListener {
                startSelfCheckout()
            }

            // Only a resolvable failure shows the system dialog; any other failure leaves the user
            // on this screen with no message.
            task.addOnFailureListener {
                if (it is ResolvableApiException) {
                    try {
                        it.startResolutionForResult(this, REQUEST_PERMISSION)
                    } catch (e: IntentSender.SendIntentException) {
                        TrackingError.send(e)
                    }
                }
            }
        }
    }

    private fun onClickSeeTutorial() {
        val intent = Intent(this, TutorialSelfCheckoutActivity::class.java)
        startActivity(intent)
    }

    private fun onClickSelfCheckout() {
        var permissions = arrayOf<String>()
        // Location counts as granted only when both coarse and fine are granted; if either is
        // missing, both are requested together.
        permissionLocation = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        permissionCamera = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

        if (!permissionLocation) {
            permissions = permissions.plus(Manifest.permission.ACCESS_COARSE_LOCATION).plus(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        if (!permissionCamera) {
            permissions = permissions.plus(Manifest.permission.CAMERA)
        }

        // Example: location granted and camera denied gives permissions = [CAMERA], so the request
        // is sent and askingPermission blocks the settings check below.
        if (permissions.isNotEmpty()) {
            askingPermission = true
            requestPermissions(permissions, REQUEST_PERMISSION)
        }

        if (!askingPermission)
            forceLocationHighPrecision()
    }

    private fun returnStates() {
        askingPermission = false
        permissionLocation = true
        permissionCamera = true
    }

    private fun startSelfCheckout() {
        val intent = Intent(this, CartSelfCheckoutActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reached after the location-settings dialog; a cancelled dialog returns another result
        // code and keeps this screen open.
        if (requestCode == REQUEST_PERMISSION && resultCode == RESULT_OK) {
            startSelfCheckout()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.self_checkout_title)

        // Both launches below stack over this activity, which stays underneath and is shown again
        // when they close.
        if (SessionManager.getInstance(this).isFirstAccessSelfCheckout()) {
            startActivity(Intent(this, TutorialSelfCheckoutActivity::class.java))
        }

        val cart : CartModel? = SessionManager.getInstance(this).getCartSelfCheckout()
        // A saved self-checkout cart with an order id and a stored payment status other than "0"
        // sends the user to the waiting screen.
        if(cart?.orderId!=null && SessionManager.getInstance(this).getStatusPayment() != "0"){
            startActivity(Intent(this, SelfCheckoutWaitingPaymentActivity::class.java))
        }

        binding.btPreSelfCheckout.setDebounceClick {
            onClickSelfCheckout()
        }
        binding.btPreSelfCheckoutSeeTutorial.setDebounceClick {
            onClickSeeTutorial()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSION -> {
                if (grantResults.isNotEmpty()) {
                    // Only the fine-location entry decides permissionLocation. If the dialog was
                    // dismissed and grantResults is empty, the flags keep their values from the
                    // click, so a permission missing then still blocks the settings check.
                    // Example: with only CAMERA requested, hasLocation is -1 and
                    // permissionLocation stays true.
                    val hasLocation = permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
                    val hasCamera = permissions.indexOf(Manifest.permission.CAMERA)
                    if (hasLocation > -1) {
                        permissionLocation = grantResults[hasLocation] ==
                                PackageManager.PERMISSION_GRANTED
                    }
                    if (hasCamera > -1) {
                        permissionCamera = grantResults[hasCamera] ==
                                PackageManager.PERMISSION_GRANTED
                    }

                }
            }
        }
        // Reset before the check so a later click can run it again.
        askingPermission = false
        forceLocationHighPrecision()
    }

}
