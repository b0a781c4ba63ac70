/*
 * Base activity for the flow, with shared dialogs, fragment swapping and a login gate built on
 * CAActivity. Each dialog decides whether the activity survives. In the expired-discount dialog
 * either button finishes it. In the settings dialog confirm leaves and finishes, while cancel
 * keeps it open. The login gate calls back straight away for a logged-in session, otherwise it
 * routes to login or main and finishes. Fragments are placed into v_content under one tag, and
 * every onStart logs a tracking view.
 */
package com.cysario.appcea.refactoring.platform.base

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.platform.components.dialog.ElaDialogV2
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.sdk.components.ElaDialog

@SuppressLint("Registered")
open class CeaevcActivityBase : CAActivity() {

    /**
     * Created when the activity object is constructed, before any lifecycle callback;
     * veryLoginState fetches its own instance instead of reading this field.
     */
    val sessionManager = SessionManager.getInstance(this)

    companion object {
        const val IS_CEA_E_VC = 10099
    }

    /**
     * Both buttons cancel, dismiss and finish, so once a discount is rejected the user cannot stay
     * on this screen.
     */
    fun invalidDiscountDate() {
        val dialog = ElaDialog(this).apply {
            builder.title = "Desconto Expirado"
            builder.bodyText =
                context.getString(
                    R.string.ceaevc_discount_invalid_string
                )
            setConfirmButtonClick(context.getString(R.string.ok),
                object : ElaDialog.setOnConfirmListener {
                    override fun onClickConfirm() {
                        cancel()
                        dismiss()
                        // Qualified so that the enclosing activity is finished rather than
                        // anything on the dialog or listener.
                        this@CeaevcActivityBase.finish()
                    }
                })
            setCancelButtonClick(context.getString(R.string.str_cancel_text),
                object : ElaDialog.setOnCancelListener {
                    override fun onClickCancel() {
                        cancel()
                        dismiss()
                        this@CeaevcActivityBase.finish()
                    }
                })
        }
        dialog.show()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from another activity or from the background logs
        // the view again.
        TrackingUtils.newInstance(this, firebaseAnalytics).ceaevcActivationView()
    }

    /**
     * Replaces when the manager holds any fragment, in any container, and adds when it holds none.
     * No back stack entry is made, so Back does not return to the previous fragment. commit() is
     * asynchronous and throws after state is saved.
     */
    fun Fragment.openFragment() {
        if (supportFragmentManager.fragments.size > 0) {
            supportFragmentManager.beginTransaction().replace(
                R.id.v_content,
                this, "ceaevcFrag"
            ).commit()
        } else {
            supportFragmentManager.beginTransaction().add(
                R.id.v_content,
                this,
                "ceaevcFrag"
            ).commit()
        }
    }

    /**
     * Opens the system app-details screen for this package, then finishes so the user does not
     * land back here on return.
     */
    fun requestNotificationPermission() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.fromParts("package", this.packageName, null)
        startActivity( intent)
        finish()
    }

    /**
     * Confirm goes through requestNotificationPermission and so finishes the activity; cancel only
     * dismisses, leaving it running.
     */
    fun requestNotificationPermissionDialog() {
        val dialog = ElaDialog(this).apply {
            builder.title = context.getString(R.string.str_request_location_title)
            builder.bodyText = context.getString(R.string.str_request_location_body)
            setConfirmButtonClick(context.getString(R.string.str_permitir),
                object : ElaDialog.setOnConfirmListener {
                    override fun onClickConfirm() {
                        requestNotificationPermission()
                    }
                })
            setCancelButtonClick(context.getString(R.string.str_cancel_text),
                object : ElaDialog.setOnCancelListener {
                    override fun onClickCancel() {
                        dismiss()
                    }
                })
        }
        dialog.show()
    }

    /**
     * Inside this extension, this and finish() refer to the receiver activity. verifyOk is only
     * ever called with true, synchronously, when logged in. Code 1 opens login with
     * fromCeaevc=true, code 0 opens main, and both finish. Any other code leaves the dialog up.
     */
    fun AppCompatActivity.veryLoginState(verifyOk:(Boolean) -> Unit){
        val session = SessionManager.getInstance(this)
        if (!session.isLoggedIn){
            ElaDialogV2(this)
                .setTitle(getString(R.string.str_verfiy_logged_title))
                .setBodyText(getString(R.string.str_verfiy_logged_body))
                .setButtonConfirmText(getString(R.string.str_next_text))
                .setButtonCancelText(getString(R.string.str_cancel_text))
                .setButtonThemeColor(ContextCompat.getColor(this, R.color.green_text_indicator))
                .build { code: Int, dialog ->
                    when (code) {
                        1 -> {
                            IntentUtils.openLoginWithBooleansExtras(this, Pair("fromCeaevc", true))
                            dialog.dismiss()
                            finish()
                        }
                        0 -> {
                            IntentUtils.startMain(this)
                            dialog.dismiss()
                            finish()
                        }
                    }
                }
        }else{
            verifyOk(true)
        }
    }

}
