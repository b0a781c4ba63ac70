/*
 * Holds integer top and bottom insets; no left or right values.
 */
package tech.pritafen.eitri.android.models

data class SafeAreaInsets(
    val top: Int,
    val bottom: Int
)
