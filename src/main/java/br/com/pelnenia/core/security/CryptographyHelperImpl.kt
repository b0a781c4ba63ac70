/*
 * Encrypts and decrypts byte arrays with AES/GCM under a key from SecurityKeyProvider, returning
 * null instead of throwing. encrypt draws a random 12-byte IV and prepends it to the cipher
 * output. decrypt reads that layout back through decryptWithEmbeddedIv, and when that gives null
 * it retries the whole input as ciphertext under the fixed LEGACY_IV. Failures in either public
 * method are recorded to Crashlytics, wrapped in EncryptException or DecryptException.
 */
package br.com.pelnenia.core.security

import androidx.annotation.VisibleForTesting

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.security.GeneralSecurityException
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

class CryptographyHelperImpl(
    private val securityKeyProvider: SecurityKeyProvider
) : CryptographyHelper {

    private fun getCipher(): Cipher {
        return Cipher.getInstance("AES/GCM/NoPadding")
    }

    private val secureRandom = SecureRandom()

    /**
     * The key depends on the mode: decryption uses getPrivateKey and every other mode uses
     * getPublicKey. The GCM tag length is always 128 bits.
     */
    private fun Cipher.initCipher(operationMode: Int, iv: ByteArray) {
        init(
            operationMode,
            when (operationMode) {
                Cipher.DECRYPT_MODE -> securityKeyProvider.getPrivateKey()
                else -> securityKeyProvider.getPublicKey()
            },
            GCMParameterSpec(TAG_SIZE_BITS, iv)
        )
    }

    private fun decryptWithEmbeddedIv(encryptedData: ByteArray?): ByteArray? {
        // Inputs shorter than 28 bytes (a 12-byte IV plus a 16-byte tag) cannot hold this layout,
        // so returning null sends decrypt to the LEGACY_IV path.
        if (encryptedData == null || encryptedData.size < IV_SIZE + TAG_SIZE_BITS / 8) return null
        return try {
            getCipher()
                .apply { initCipher(Cipher.DECRYPT_MODE, encryptedData.copyOfRange(0, IV_SIZE)) }
                .doFinal(encryptedData, IV_SIZE, encryptedData.size - IV_SIZE)
        } catch (exception: GeneralSecurityException) {
            // A failed tag check lands here. Returning null instead of throwing lets decrypt try
            // the fallback.
            null
        }
    }

    override fun encrypt(data: ByteArray?): ByteArray? {

        return try {

            val iv = ByteArray(IV_SIZE).also { secureRandom.nextBytes(it) }
            val cipherText = getCipher()
                .apply { initCipher(Cipher.ENCRYPT_MODE, iv) }
                .doFinal(data)
            // The output is the IV followed by the ciphertext and tag. For example, 5 input bytes
            // give 12 + 5 + 16 = 33 bytes.
            iv + cipherText

        } catch (exception: Exception) {
            FirebaseCrashlytics
                .getInstance()
                .recordException(EncryptException(exception))
            null
        }
    }

    override fun decrypt(encryptedData: ByteArray?): ByteArray? {

        return try {

            decryptWithEmbeddedIv(encryptedData) ?: getCipher()
                .apply { initCipher(Cipher.DECRYPT_MODE, LEGACY_IV) }
                .doFinal(encryptedData)

        } catch (exception: Exception) {
            FirebaseCrashlytics
                .getInstance()
                .recordException(DecryptException(exception))
            null
        }
    }

    @VisibleForTesting
    override fun destroy() {
        securityKeyProvider.deleteKeys()
    }

    companion object {
        private const val IV_SIZE = 12
        private const val TAG_SIZE_BITS = 128
        private val LEGACY_IV = byteArrayOf(55, 54, 53, 52, 51, 50, 49, 48, 47, 46, 45, 44)
    }
}
