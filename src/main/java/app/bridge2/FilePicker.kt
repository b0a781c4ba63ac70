/*
 * Opens the system document picker for the extensions in the input and suspends the caller
 * meanwhile. The continuation is stored on the activity after launch, so the coroutine stays
 * suspended until that continuation is resumed.
 */
package app.bridge2

import android.content.Intent
import android.net.Uri
import app.host.EitriBaseActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import tech.pritafen.eitri.android.service.model.OpenFilePickerInput

object FilePicker {

    suspend fun pickFiles(
        input: OpenFilePickerInput,
        activity: EitriBaseActivity
    ): ArrayList<Uri> {
        return suspendCancellableCoroutine { continuation ->
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            // Extensions are lowercased before lookup, so "PDF" and "pdf" both match; an unmapped
            // extension throws before the picker is launched.
            val mimeTypes = input.fileExtension.map { ex ->
                MimeTypes.extensionToMimeType[ex.lowercase()] ?: throw (Exception(
                    "FileServiceError.InvalidExtension"
                ))
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.allowsMultipleSelection)
            // Request code 2019 tags this result among the activity's other results.
            activity.startActivityForResult(intent, 2019)
            // keeps the continuation so the activity result can resume it
            activity.pendingContinuation = continuation
        }
    }
}
