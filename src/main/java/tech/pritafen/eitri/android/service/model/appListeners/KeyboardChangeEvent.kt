/*
 * Carries a keyboard change code in a single string field.
 */
package tech.pritafen.eitri.android.service.model.appListeners

data class KeyboardChangeEvent(
    val code:String
)
