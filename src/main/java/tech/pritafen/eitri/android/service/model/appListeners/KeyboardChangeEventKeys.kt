/*
 * Holds the two code strings that report whether the keyboard was shown or hidden.
 */
package tech.pritafen.eitri.android.service.model.appListeners

class KeyboardChangeEventKeys {
    companion object {
        const val KEYBOARD_DID_HIDE: String = "keyboardDidHide"

        const val KEYBOARD_DID_SHOW: String = "keyboardDidShow"
    }
}
