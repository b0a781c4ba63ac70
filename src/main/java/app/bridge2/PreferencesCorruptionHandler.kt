package app.bridge2

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/**
 * Here we can handle everything needed
 * when the preferences file is corrupted.
 */
object PreferencesCorruptionHandler : (CorruptionException) -> Preferences {
    /**
     * Corrupted data is replaced by empty preferences, so every stored key is lost rather than the
     * read failing.
     */
    override fun invoke(exception: CorruptionException): Preferences {
        return emptyPreferences()
    }
}
