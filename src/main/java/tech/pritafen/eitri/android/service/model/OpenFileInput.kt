/*
 * Holds a required file name plus a shared flag that defaults to false.
 */
package tech.pritafen.eitri.android.service.model

data class OpenFileInput(
    val fileName: String,
    val shared: Boolean = false
)
