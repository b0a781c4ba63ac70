/*
 * Holds the listener names used for keyboard change and resume notifications.
 */
package tech.pritafen.eitri.android.service.model.appListeners

class AppListenerCommonKeys {
    companion object {
        const val ON_KEYBOARD_CHANGE: String = "onKeyboardChange"

        const val ON_RESUME: String = "onResume"
    }
}
