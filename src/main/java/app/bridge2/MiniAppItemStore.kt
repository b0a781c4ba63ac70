/*
 * Stores string items for the current mini app in the shared preferences DataStore, with each key
 * namespaced by buildKey per app slug or, for shared storage, per app group. Each read and write
 * first needs PreferencesStore.instance; while it is null, writes do nothing and reads return
 * null. clearItems depends on listKeys, rebuilding full keys from the names it returns with the
 * prefix stripped.
 */
package app.bridge2

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.bridge.EitriSuperApp
import tech.pritafen.eitri.android.service.model.DefaultItemInput
import tech.pritafen.eitri.android.service.model.GetItemInput
import tech.pritafen.eitri.android.service.model.RemoveItemInput
import tech.pritafen.eitri.android.service.model.SetItemInput

class MiniAppItemStore(
    private val superApp: EitriSuperApp
) {

    private val prefix = "miniapp"

    suspend fun setItem(input: SetItemInput) {
        // A blank value, meaning empty or whitespace only, deletes the entry instead of storing
        // it, so a later getItem returns null.
        if (input.value.isBlank()) {
            PreferencesStore.instance?.let {
                val key = stringPreferencesKey(buildKey(input.key, input.useSharedStorage))
                it.dataStore.edit { s ->
                    s.remove(key = key)
                }
            }
            return
        }
        val key = buildKey(input.key, input.useSharedStorage)
        PreferencesStore.instance?.let {
            val prefKey = stringPreferencesKey(key)
            it.dataStore.edit { s ->
                s[prefKey] = input.value
            }
        }
    }

    suspend fun listKeys(input: DefaultItemInput): Array<String>? {
        // An empty key yields just the namespace, such as "miniapp_shop_" for slug "shop", which
        // is then used as a prefix filter.
        val derivedKey = buildKey("", input.useSharedStorage)
        return PreferencesStore.instance?.let {
            it.getAllKeys().filter { key -> key.startsWith(derivedKey) }
                .map { key ->
                    key.replace(derivedKey, "")
                }.toTypedArray()
        }

    }

    suspend fun getItem(input: GetItemInput): String? {
        return PreferencesStore.instance?.getString(
            buildKey(input.key, input.useSharedStorage)
        )
    }

    suspend fun removeItem(input: RemoveItemInput) {
        PreferencesStore.instance?.let {
            val key = buildKey(input.key, input.useSharedStorage)
            val prefKey = stringPreferencesKey(key)
            it.dataStore.edit { s ->
                s.remove(prefKey)
            }
        }

    }

    suspend fun clearItems(input: DefaultItemInput) {
        // Each key is removed in its own DataStore edit, so the removals do not happen as one
        // transaction.
        val keys: Array<String> = listKeys(input) ?: return
        for (key in keys) {
            PreferencesStore.instance?.let {
                val fullKey = buildKey(key, input.useSharedStorage)
                val prefKey = stringPreferencesKey(fullKey)
                it.dataStore.edit { s ->
                    s.remove(prefKey)
                }
            }
        }
    }

    private fun buildKey(
        key: String,
        useSharedStorage: Boolean?
    ): String {
        val slugEitriApp = superApp.superAppContext?.currentEitriAppContext?.slug
        // A missing or empty slug throws ServiceException from whichever operation requested the
        // key.
        if (slugEitriApp.isNullOrEmpty()) throw ServiceException()
        val storageGroupId = superApp.superAppContext?.currentEitriAppContext?.appGroup?.id
        // With group id "g1" and shared storage, key "token" becomes "miniapp_shared_g1_token";
        // otherwise it is "miniapp_shop_token". The shared flag has no effect when the app has no
        // group.
        return if (storageGroupId != null && useSharedStorage == true) {
            "${prefix}_shared_${storageGroupId}_${key}"
        } else {
            "${prefix}_${slugEitriApp}_${key}"
        }
    }

}
