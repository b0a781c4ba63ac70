/*
 * Manages files for the current Eitri app in the app's external "eitri" directory, where every
 * stored name is prefixed with a SHA-256 hash of the app's slug, or of its app group id for shared
 * files, so each app only addresses its own files. download, open, share, delete and the
 * stored-file path of encode all build that prefixed name through prefixedName and resolve it
 * against storageDir. Files chosen with pickFiles are not copied: their content URIs are kept in
 * selectedFiles under random ids, and encode can only read them by id after pickFiles has run.
 */
package app.bridge2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.bridge.EitriSuperApp
import app.host.EitriBaseActivity
import app.deeplink.HashUtils
import LanleRex.concatThree
import LanleRex.getFromEnd
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import java.io.File
import java.io.FileInputStream
import java.util.UUID
import tech.pritafen.eitri.android.service.model.DeleteFileInput
import tech.pritafen.eitri.android.service.model.DownloadInput
import tech.pritafen.eitri.android.service.model.EitriFile
import tech.pritafen.eitri.android.service.model.EncodeInput
import tech.pritafen.eitri.android.service.model.EncodeOutput
import tech.pritafen.eitri.android.service.model.HttpCallParams
import tech.pritafen.eitri.android.service.model.OpenFileInput
import tech.pritafen.eitri.android.service.model.OpenFilePickerInput
import tech.pritafen.eitri.android.service.model.SelectedFile
import tech.pritafen.eitri.android.service.model.SelectedFileInMemory
import tech.pritafen.eitri.android.service.model.ShareFileInput

class FileService(
    val superApp: EitriSuperApp,
    val picker: FilePicker,
) {

    /**
     * Picked-file registry filled by pickFiles and read by encode when a fileId is given; keys are
     * the random UUIDs returned to the caller.
     */
    val selectedFiles: MutableMap<String, SelectedFileInMemory> = HashMap()

    suspend fun download(input: DownloadInput): EitriFile {
        if (input.fileName.length > 200) {
            throw Exception("Eitri.FileServiceError.file.name.is.too.big")
        }
        // getExternalFilesDir returns null when external storage is unavailable, so the download
        // stops before any request is made.
        val outDir = storageDir() ?: throw Exception("Eitri.FileServiceError.failed.to.save")
        // The unique name is chosen before the URL check, so a bad extension fails first even when
        // the URL is empty.
        val outFile = File(outDir.path, uniqueFileName(input.fileName, outDir, input.shared))

        val httpService = superApp.superAppService.httpService
        if (input.url.isEmpty()) {
            throw Exception("url.invalid")
        }
        val builder = HttpRequestBuilder()
        builder.url(input.url)
        httpService.configureRequest(
            builder,
            HttpMethod.Get,
            HttpCallParams(url = input.url, config = input.httpConfig)
        )
        // Set after configureRequest so the download is a GET whatever that call left on the
        // builder.
        builder.method = HttpMethod.Get
        // The response is streamed inside execute, and DownloadFileCoroutine writes it into
        // outFile before the length check below runs.
        HttpStatement(builder, httpService.client).execute { response ->
            DownloadFileCoroutine(
                httpService,
                input,
                outFile
            )(response)
        }

        // An empty or missing file counts as a failed download; File.length is 0 when the file
        // does not exist.
        if (outFile.length().toInt() == 0) {
            throw Exception("Eitri.FileServiceError.failed.to.download")
        }

        // Drops everything up to the first dash, so "abc-report-0.pdf" is returned as
        // "report-0.pdf" without the app prefix.
        return EitriFile(
            fileName = outFile.name.split("-").drop(1).joinToString("-"),
            size = outFile.length().toInt()
        )
    }

    fun encode(input: EncodeInput): EncodeOutput {
        val dir = storageDir()
        if (input.fileName == null && input.fileId == null) {
            throw Exception("Eitri.FileServiceError.encode.fileName.or.fileId.required")
        }
        var byteArray: ByteArray? = null
        // A fileId wins over fileName when both are set; the id must come from an earlier
        // pickFiles call.
        if (input.fileId != null) {
            val fileInMemory = selectedFiles[input.fileId]
            if (fileInMemory != null) {
                val context = superApp.getContextHolder().requireActivity()
                val cursor = context.contentResolver.query(
                    fileInMemory.url,
                    arrayOf(OpenableColumns.DISPLAY_NAME),
                    null,
                    null,
                    null
                )
                // With a null cursor, byteArray stays null and the content is not read.
                if (cursor != null) {
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    cursor.moveToFirst()
                    // Reads the whole picked content through its content URI; this path has no
                    // size limit.
                    byteArray = context.contentResolver.openInputStream(fileInMemory.url)?.readBytes()
                }
            } else {
                throw Exception("Eitri.FileServiceError.fileNotFound")
            }
        } else {
            val file: File? = if (input.fileName != null) {
                File(dir, prefixedName(input.fileName, input.shared))
            } else null
            if (file == null || !file.exists()) {
                throw Exception("Eitri.FileServiceError.file.not.found")
            }

            // Stored files larger than 10 MiB (10 * 1024 * 1024 bytes) are refused before any
            // bytes are read.
            if (file.length().toInt() > 10 * 1024 * 1024) {
                throw Exception("Eitri.FileServiceError.encode.file.too.large")
            }

            try {
                byteArray = ByteArray(file.length().toInt())
                val fis = FileInputStream(file)
                fis.use { it.read(byteArray) }
            } catch (e: Exception) {
                e.printStackTrace()
                throw Exception("Eitri.FileServiceError.encode.file.read.error")
            }
        }

        // NO_WRAP keeps the Base64 output on a single line with no inserted line breaks.
        return EncodeOutput(
            encoding = "base64",
            fileEncoded = Base64.encodeToString(byteArray, Base64.NO_WRAP).trim(),
        )
    }

    fun open(input: OpenFileInput) {
        val context = superApp.getContextHolder().requireActivity()
        val dir = storageDir()
        val file = File(dir, prefixedName(input.fileName, input.shared))
        if (!file.exists()) {
            throw Exception("Eitri.FileServiceError.file.not.found")
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                val uri = toUri(file, input.fileName)
                // The MIME type comes from the file extension only; an unknown extension leaves it
                // null.
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(file.path)
                val mimeType = fileExtension?.let {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                }
                setDataAndType(uri, mimeType)
                // Without this grant the receiving app cannot read the FileProvider URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            throw Exception("Eitri.FileServiceError.no.app.available.to.open.this.file.type")
        } catch (e: Exception) {
            throw Exception("Eitri.FileServiceError.cannot.open.file")
        }
    }

    fun share(input: ShareFileInput) {
        val context = superApp.getContextHolder().requireActivity()
        val dir = storageDir()
        val file = File(dir, prefixedName(input.fileName, input.shared))
        if (!file.exists()) {
            throw Exception("Eitri.FileServiceError.file.not.found")
        }
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_STREAM, toUri(file, input.fileName))
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(file.path)
                val mimeType = fileExtension?.let {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                }
                type = mimeType
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // The chooser lets the user pick a target app instead of relying on a default handler.
            context.startActivity(Intent.createChooser(intent, "Share"))
        } catch (e: ActivityNotFoundException) {
            throw Exception("Eitri.FileServiceError.no.app.available.to.share.this.file.type")
        } catch (e: Exception) {
            throw Exception("Eitri.FileServiceError.cannot.share.file")
        }
    }

    fun delete(input: DeleteFileInput) {
        // Missing storage and a missing file are reported with different error codes.
        val dir = storageDir()
            ?: throw Exception("Eitri.FileServiceError.file.do.not.found")
        val file = File(dir, prefixedName(input.fileName, input.shared))
        if (!file.exists()) {
            throw Exception("Eitri.FileServiceError.failedToDeleteFile")
        }
        file.delete()
    }

    suspend fun pickFiles(input: OpenFilePickerInput): List<SelectedFile> {
        // The cast throws if the current activity is not an EitriBaseActivity, which the picker
        // needs.
        val activity = superApp.getContextHolder().requireActivity() as EitriBaseActivity

        val uris = picker.pickFiles(input, activity)

        val selectedFiles = mutableListOf<SelectedFile>()
        for (it in uris) {
            // The name is the last segment of the URI path, not the provider's display name.
            val fileName = it.path?.split("/")?.last()
            val context = superApp.getContextHolder().requireActivity()
            val cursor = context.contentResolver.query(it, null, null, null, null)
            // Stays -1 when the provider gives no size column or no row.
            var fileSize: Long = -1
            cursor?.use {
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                if (it.moveToFirst() && sizeIndex != -1) {
                    fileSize = it.getLong(sizeIndex)
                }
            }
            val id = UUID.randomUUID().toString()
            // URIs without a path are left out of both the result and the registry.
            if (fileName != null) {
                selectedFiles.add(SelectedFile(id, fileName, fileSize.toInt()))
                this.selectedFiles[id] = SelectedFileInMemory(id, fileName, it)
            }
        }
        return selectedFiles
    }

    /**
     * Example: "report.pdf" with prefix "abc" gives "abc-report.pdf"; if that exists it tries
     * "abc-report-0.pdf", then "abc-report-1.pdf", until a free name is found.
     */
    fun uniqueFileName(name: String, dir: File, shared: Boolean): String {
        val file = File(dir, prefixedName(name, shared))
        // The last dot-separated part is the extension; a name without a dot throws.
        val extension =
            prefixedName(name, shared).split(".").takeIf { it.size >= 2 }?.getFromEnd(-1)
                ?: throw Exception(
                    "Eitri.FileServiceError.invalidExtension"
                )
        // Inner dots are removed, so "abc-my.report.pdf" becomes "abc-myreport" before any counter
        // is added.
        val nameWithoutExtension =
            prefixedName(name, shared).split(".").dropLast(1).joinToString("")

        // The extension is compared in lower case against allowedFileExtensions.
        if (!allowedFileExtensions.contains(extension.lowercase())) {
            throw Exception("Eitri.FileServiceError.invalidExtension")
        }

        var finalFile = file
        var counter = 0
        while (finalFile.exists()) {
            val tempFinalName = "$nameWithoutExtension-${counter++}.$extension"
            finalFile = File(dir, tempFinalName)
        }
        return finalFile.name
    }

    fun prefixedName(name: String, shared: Boolean): String {
        // Refusing separators keeps the resolved file inside the storage directory.
        if (name.contains('/') || name.contains(File.separatorChar)) {
            throw Exception("Eitri.FileServiceError.invalid.file.name")
        }
        val currentAppContext = superApp.superAppContext?.currentEitriAppContext
        val slug = currentAppContext?.slug ?: ""
        val appGroup = currentAppContext?.appGroup?.id
        // For a shared file in an app group the group id is hashed, otherwise the slug; with no
        // app context the slug is empty.
        val prefix = HashUtils.sha256Hex(if (shared && appGroup != null) appGroup else slug)
        return concatThree(prefix, "-", name)
    }

    fun storageDir(): File? {
        return superApp.getContextHolder().getAppContext()
            .getExternalFilesDir("eitri")
    }

    fun toUri(file: File, name: String): Uri {
        val context = superApp.getContextHolder().getAppContext()
        // Below Android N a plain file URI is used; from N on a FileProvider content URI is built,
        // with name as its display name.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri.fromFile(file)
        } else {
            FileProvider.getUriForFile(
                context,
                context.packageName + ".eitri.file.provider",
                file,
                name,
            )
        }
    }

    companion object {
        /**
         * Declared as an extension in the companion, so callers need the companion in scope to
         * call it.
         */
        fun FileService.listFiles(): List<EitriFile> {
            var files: List<EitriFile> = listOf()
            storageDir()?.let { dir ->
                if (dir.exists()) {
                    dir.listFiles()?.let { filesList ->

                        val filePrefix = prefixedName("", false)

                        files = files + filesList.mapNotNull {
                            // Keeps files whose text before the first dash equals the prefix hash,
                            // then strips "hash-" from the returned name.
                            if (it.name.split("-")[0] == filePrefix.replace("-", "")) {
                                EitriFile(
                                    fileName = it.name.replace(filePrefix, ""),
                                    size = it.length().toInt()
                                )
                            } else null
                        }
                    }
                    // Sorting ignores case, so "a.pdf" and "B.pdf" are listed in that order.
                    files = files.sortedWith { a, b ->
                        String.CASE_INSENSITIVE_ORDER.compare(a.fileName, b.fileName)
                    }
                }
            }
            return files
        }
    }
}
