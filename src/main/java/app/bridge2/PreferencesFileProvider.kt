package app.bridge2

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Return the file backing the key value store.
 */
class PreferencesFileProvider(private val context: Context) : () -> File {
    override fun invoke(): File {
        // Every instance resolves to the same file, so renaming it drops existing data.
        return context.preferencesDataStoreFile("eitri")
    }
}
