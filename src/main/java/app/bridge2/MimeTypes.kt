package app.bridge2

/**
 * Mime types of the file extensions the mini apps may pick and keep.
 */
object MimeTypes {
    val extensionToMimeType: Map<String, String> = mapOf(
        "pdf" to "application/pdf",
        "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg",
        "png" to "image/png",
        "gif" to "image/gif",
        "webp" to "image/webp",
        "txt" to "text/plain",
        "csv" to "text/csv",
        "json" to "application/json",
        "doc" to "application/msword",
        "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "xls" to "application/vnd.ms-excel",
        "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "mp4" to "video/mp4",
        "mp3" to "audio/mpeg",
        "zip" to "application/zip"
    )
}

/**
 * Extensions FileService accepts, lower case.
 */
val allowedFileExtensions: Set<String> = MimeTypes.extensionToMimeType.keys
