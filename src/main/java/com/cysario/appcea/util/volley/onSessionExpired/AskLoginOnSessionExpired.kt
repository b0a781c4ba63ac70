/*
 * Shows a bottom sheet asking the user to log in again after a session expires. The title, body
 * and button texts come from string resources that SessionExpiredFactory picks for the given flow.
 * The left button and any cancel or dismissal only notify the optional dismiss listener. The right
 * button closes the sheet and opens the Login activity, with the flow stored in the intent extras
 * under EXTRA_SESSION_EXPIRED_FLOW. Login is started through the result launcher when one is
 * given, otherwise through startActivityForResult with SESSION_EXPIRED_REQUEST_CODE.
 */
package com.cysario.appcea.util.volley.onSessionExpired

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysario.appcea.ui.activity.account.Login
import com.cysario.appcea.ui.fragment.CABottomSheetDialogFragment
import com.cysario.appcea.util.extensions.applyBundle
import com.cysario.appcea.util.extensions.putEnum
import com.cysario.appcea.util.extensions.safeShow

class AskLoginOnSessionExpired(
    private val appCompatActivity: AppCompatActivity,
    private val flow: OnSessionExpired.Flow,
    private val onDismissListener: DismissListener? = null,
    private val resultLauncher: ActivityResultLauncher<Intent>? = null
) : OnSessionExpired {

    /**
     * Called on cancel or dismissal and on the left button, but never from the right button, which
     * leads to login instead.
     */
    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Built on the first invoke and reused by later calls on the same instance.
     */
    private val sessionExpiredFactory by lazy { SessionExpiredFactory() }

    override fun invoke() {
        val dialogModel = sessionExpiredFactory.createBottomSheetModel(flow)
        CABottomSheetDialogFragment.Builder()
            .title(appCompatActivity.getString(dialogModel.title))
            .content(appCompatActivity.getString(dialogModel.content))
            .left(appCompatActivity.getString(dialogModel.buttonLeftText))
            .right(appCompatActivity.getString(dialogModel.buttonRightText))
            .listener(object : CABottomSheetDialogFragment.CABottomSheetDialogListener {
                override fun onCancelOrDismiss(bottomSheet: BottomSheetDialogFragment) {
                    onDismissListener?.onDismiss()
                }

                override fun onLeftButtonClicked(bottomSheet: BottomSheetDialogFragment) {
                    bottomSheet.dismiss()
                    onDismissListener?.onDismiss()
                }

                override fun onRightButtonClicked(bottomSheet: BottomSheetDialogFragment) {
                    bottomSheet.dismiss()
                    val intent = Intent(appCompatActivity, Login::class.java)
                        .applyBundle {
                            putEnum(OnSessionExpired.EXTRA_SESSION_EXPIRED_FLOW, flow)
                        }

                    // A given launcher takes priority; without one, the result arrives in the
                    // activity's onActivityResult under request code 900.
                    if (resultLauncher != null) {
                        resultLauncher.launch(intent)
                    } else {
                        appCompatActivity.startActivityForResult(
                            intent,
                            OnSessionExpired.SESSION_EXPIRED_REQUEST_CODE
                        )
                    }
                }
            })
            .build().safeShow(appCompatActivity.supportFragmentManager, "Dialog")
    }
}
