/*
 * Moves three encrypted entries from their old keys through saveIn and then deletes the old keys.
 * Separately, it removes legacy login values from a SharedPreferences that the caller passes in.
 */
package br.com.pelnenia.core.session.migration

import android.content.SharedPreferences
import br.com.pelnenia.core.session.data.model.local.FingerprintDataLocalEntity
import br.com.pelnenia.core.session.data.model.local.UserCredentialsLocalEntity
import br.com.pelnenia.core.session.data.model.local.UserProfileLocalEntity
import br.com.pelnenia.core.session.domain.mapper.saveIn
import br.com.pelnenia.core.storage.LocalStorage

class MigrationHelper(
    private val storage: LocalStorage
) {

    private fun migrateFingerPrint() {
        // The read must come before the delete. An entry that is absent or fails to decrypt reads
        // as null, so saveIn is skipped, but the key is still deleted.
        storage
            .getSensitive("fingerprint_data", FingerprintDataLocalEntity::class.java)
            ?.saveIn(storage)

        storage
            .delete("fingerprint_data")
    }

    private fun migrateUserCredentials() {
        storage
            .getSensitive("user_credentials", UserCredentialsLocalEntity::class.java)
            ?.saveIn(storage)

        storage
            .delete("user_credentials")
    }

    private fun migrateUserProfile() {
        storage
            .getSensitive("user_profile", UserProfileLocalEntity::class.java)
            ?.saveIn(storage)

        storage
            .delete("user_profile")
    }

    /**
     * Runs the profile, credentials and fingerprint migrations in that order.
     */
    fun migratePreferences() {
        migrateUserProfile()
        migrateUserCredentials()
        migrateFingerPrint()
    }

    fun removeLegacyPreferences(
        preferences: SharedPreferences
    ) {
        // apply writes to disk in the background, but the removals are visible in memory at once.
        preferences.edit()
            .remove("emailUser")
            .remove("password")
            .remove("key_is_finger_login")
            .apply()
    }
}
