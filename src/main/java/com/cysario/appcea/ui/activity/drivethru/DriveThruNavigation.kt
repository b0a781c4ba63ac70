/*
 * Opens the drive-thru pickup page in the app's web view, passing on the caller's choices for
 * hiding navigation and starting a new task.
 */
package com.cysario.appcea.ui.activity.drivethru

import android.content.Context
import com.cysario.appcea.util.IntentUtils

object DriveThruNavigation {

    fun navigateToDriveThruScreen(
        context: Context,
        hideNavigation: Boolean,
        flagNewTask: Boolean
    ) {
        IntentUtils.startWebView(
            context,
            "https://www.shop.example/clique-e-retire-drive-thru?webview=true",
            null,
            hideNavigation,
            flagNewTask
        )
    }
}
