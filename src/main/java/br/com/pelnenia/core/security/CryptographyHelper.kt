/*
 * Contract for encrypting and decrypting nullable byte arrays, plus a test-only destroy hook.
 */
package br.com.pelnenia.core.security

import androidx.annotation.VisibleForTesting

interface CryptographyHelper {
    fun encrypt(data: ByteArray?): ByteArray?
    fun decrypt(encryptedData: ByteArray?): ByteArray?

    @VisibleForTesting
    fun destroy()
}
