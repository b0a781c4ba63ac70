/*
 * Keeps one AES/GCM key in the Android Keystore under the app's package name. Both getPrivateKey
 * and getPublicKey return that key. Each access first runs createKeys, which generates the key
 * only when the alias is missing. It then sets isKeyCreated, so later calls skip the keystore
 * check.
 */
package br.com.pelnenia.core.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import androidx.annotation.VisibleForTesting

import java.security.Key
import java.security.KeyStore

import javax.crypto.KeyGenerator

class SecurityKeyProviderImpl(
    private val context: Context
) : SecurityKeyProvider {

    private val alias: String = context.packageName

    /**
     * AndroidKeyStore must be loaded, with a null parameter, before any entry can be read.
     */
    private var keyStore = KeyStore
        .getInstance("AndroidKeyStore")
        .apply { load(null) }

    private var isKeyCreated = false

    override fun getPrivateKey(): Key? {
        createKeys()
        return keyStore.getKey(alias, null)
    }

    override fun getPublicKey(): Key? {
        createKeys()
        return keyStore.getKey(alias, null)
    }

    @VisibleForTesting
    override fun deleteKeys() {
        createKeys()
        keyStore.deleteEntry(alias)
        // Clearing the flag makes the next key request generate a new key.
        isKeyCreated = false
    }

    private fun createKeys() {
        if (!isKeyCreated) {
            if (!keyStore.containsAlias(alias)) {
                val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                keyGenerator.init(
                    KeyGenParameterSpec.Builder(
                        alias,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    ).apply {
                        setBlockModes("GCM")
                        setEncryptionPaddings("NoPadding")
                        // This permits the caller-chosen IVs that CryptographyHelperImpl passes
                        // in. Without it, the keystore refuses encryption with a supplied IV.
                        setRandomizedEncryptionRequired(false)
                    }.build()
                )
                keyGenerator.generateKey()
            }
            isKeyCreated = true
        }
    }
}
