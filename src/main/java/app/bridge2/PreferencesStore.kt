/*
 * Wraps a Preferences DataStore behind a global instance that stays null until it is assigned;
 * each read takes a single snapshot through first().
 */
package app.bridge2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class PreferencesStore(
    val dataStore: DataStore<Preferences>
) {

    companion object {

        var instance: PreferencesStore? = null
    }

    suspend fun getString(key: String): String? = dataStore.data.first()[stringPreferencesKey(key)]

    /**
     * Returns key names of every preference type, not only strings.
     */
    suspend fun getAllKeys(): Array<String> =
        dataStore.data.first().asMap().keys.map { key -> key.name }.toTypedArray()
}
