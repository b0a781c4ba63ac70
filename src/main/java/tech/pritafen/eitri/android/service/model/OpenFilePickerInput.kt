/*
 * Carries file-picker options; size and multi-selection settings are nullable, without defaults.
 */
package tech.pritafen.eitri.android.service.model

data class OpenFilePickerInput(
    val fileExtension: Array<String>,
    val maxSize: Int?,
    val allowsMultipleSelection: Boolean?,
)
