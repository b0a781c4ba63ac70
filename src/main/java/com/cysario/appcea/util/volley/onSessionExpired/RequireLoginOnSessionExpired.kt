package com.cysario.appcea.util.volley.onSessionExpired

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.cysario.appcea.ui.activity.sessionExpired.SessionExpiredActivity

/**
 * onSessionExpired method to be used as a Workflow flow control interface in case there is no logged user.
 *
 * @param appCompatActivity: AppCompatActivity - Activity where this function will be called. This
 * will be used to invoke the "startActivityForResult" method when no result launcher is given.
 *
 * @param flow: OnSessionExpired.Flow - Workflow reference that this session expired request came from
 * to properly display the message to the user.
 *
 * @param resultLauncher: ActivityResultLauncher - Optional launcher used to open the session expired screen.
 *
 ***/
class RequireLoginOnSessionExpired (
    private val appCompatActivity: AppCompatActivity,
    private val flow: OnSessionExpired.Flow,
    private val resultLauncher: ActivityResultLauncher<Intent>? = null
) : OnSessionExpired {
    /**
     * Unlike AskLoginOnSessionExpired, this opens SessionExpiredActivity straight away without
     * asking first.
     */
    override operator fun invoke() {
        val intent = SessionExpiredActivity.newIntent(appCompatActivity, flow)
        // With a launcher the result goes to its callback. Without one, the given activity must
        // handle SESSION_EXPIRED_REQUEST_CODE in onActivityResult.
        if (resultLauncher != null) {
            resultLauncher.launch(intent)
        } else {
            appCompatActivity.startActivityForResult(intent, OnSessionExpired.SESSION_EXPIRED_REQUEST_CODE)
        }
    }
}
