/*
 * Pairs a selected file's identifier and name with an Android Uri.
 */
package tech.pritafen.eitri.android.service.model

import android.net.Uri

data class SelectedFileInMemory(
    val fileId: String,
    val fileName: String,
    val url: Uri
)
