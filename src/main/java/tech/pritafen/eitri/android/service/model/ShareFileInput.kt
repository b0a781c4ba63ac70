package tech.pritafen.eitri.android.service.model

/**
 * @param fileName The file name/path
 * @param shared Whether to use shared storage (default: false)
 */
data class ShareFileInput(
    val fileName: String,
    val shared: Boolean = false
)
