/*
 * Stores Serializable objects as Gson JSON strings in one private SharedPreferences file named by
 * storageName. Sensitive values take an extra step: the JSON is encrypted by cryptographyHelper
 * and stored as Base64, and getSensitive reverses those steps. Read failures are reported to
 * Crashlytics and come back as null. Every write and delete uses apply, so changes show in memory
 * at once and reach disk in the background.
 */
package br.com.pelnenia.core.storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import br.com.pelnenia.core.security.CryptographyHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.Serializable

class LocalStorageImpl(
    private val context: Context,
    private val storageName: String,
    private val cryptographyHelper: CryptographyHelper
) : LocalStorage {

    private val serializer: Gson = GsonBuilder()
        .serializeNulls()
        .create()

    private val storage: SharedPreferences = context.getSharedPreferences(
        storageName,
        Context.MODE_PRIVATE
    )

    /**
     * Clears every key in this preferences file, plain and sensitive alike.
     */
    override fun deleteAll() {
        storage
            .edit()
            .clear()
            .apply()
    }

    override fun delete(
        key: String
    ) {
        storage
            .edit()
            .remove(key)
            .apply()
    }

    /**
     * Removes the key exactly as delete does, since sensitive values live in the same file.
     */
    override fun deleteSensitive(
        key: String
    ) {
        storage
            .edit()
            .remove(key)
            .apply()
    }

    override fun <T : Serializable> get(
        key: String,
        type: Class<T>
    ): T? {
        // A missing key gives null without a report. Unparseable JSON is reported and also gives
        // null, so callers cannot tell the two cases apart.
        return try {
            storage.getString(key, null)
                ?.let {
                    serializer.fromJson(
                        it,
                        type
                    )
                }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            null
        }
    }

    override fun <T : Serializable> getSensitive(
        key: String,
        type: Class<T>
    ): T? {
        // Each stage passes null through, so a missing key skips decoding and decryption and
        // returns null.
        return try {
            val json = storage.getString(
                key,
                null
            )
            // Sensitive values are stored as Base64 of the encrypted JSON
            val byteArray = json
                ?.let {
                    Base64.decode(
                        it,
                        Base64.DEFAULT
                    )
                }
            val decrypted = byteArray
                ?.let {
                    cryptographyHelper
                        .decrypt(
                            encryptedData = it
                        )
                }
            val jsonDecrypted = decrypted?.toString(
                charset = Charsets.UTF_8
            )
            jsonDecrypted
                ?.let {
                    serializer.fromJson(
                        it,
                        type
                    )
                }
        } catch (ex: Exception) {
            // Bad Base64, decryption errors and malformed JSON all end here.
            FirebaseCrashlytics.getInstance().recordException(ex)
            null
        }
    }

    /**
     * Counts all entries, plain and sensitive.
     */
    override fun isEmpty(): Boolean {
        return storage.all
            .isEmpty()
    }

    override fun <T : Serializable> put(
        key: String,
        data: T
    ) {
        storage
            .edit()
            .putString(
                key,
                serializer.toJson(data)
            )
            .apply()
    }

    override fun <T : Serializable> putSensitive(
        key: String,
        data: T
    ) {

        // If encrypt returns null, nothing is written and the previous value under the key stays.
        val json = serializer.toJson(data)
        cryptographyHelper
            .encrypt(
                data = json.toByteArray(
                    charset = Charsets.UTF_8
                )
            ).let { encrypted ->
                if (encrypted != null) {
                    // Base64.DEFAULT may insert line breaks, and getSensitive decodes with the
                    // same flag.
                    val jsonEncrypted = Base64.encodeToString(
                        encrypted,
                        Base64.DEFAULT
                    )

                    storage
                        .edit()
                        .putString(
                            key,
                            jsonEncrypted
                        )
                        .apply()
                }
            }

    }
}
