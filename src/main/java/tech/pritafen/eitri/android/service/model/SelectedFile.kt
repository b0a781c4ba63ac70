/*
 * Describes a selected file by identifier and name, with an Int size.
 */
package tech.pritafen.eitri.android.service.model

data class SelectedFile(
    val fileId: String,
    val fileName: String,
    val size: Int
)
