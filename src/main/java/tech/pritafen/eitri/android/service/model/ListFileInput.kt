/*
 * Holds one shared flag, which is false unless the caller passes true.
 */
package tech.pritafen.eitri.android.service.model

data class ListFileInput(
    val shared: Boolean = false
)
