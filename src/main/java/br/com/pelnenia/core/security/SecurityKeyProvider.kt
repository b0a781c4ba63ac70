/*
 * Supplies the encryption and decryption keys and has a test-only hook that deletes them.
 */
package br.com.pelnenia.core.security

import androidx.annotation.VisibleForTesting

import java.security.Key

interface SecurityKeyProvider {
    fun getPrivateKey(): Key?
    fun getPublicKey(): Key?

    @VisibleForTesting
    fun deleteKeys()
}
