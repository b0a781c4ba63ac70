/*
 * Encrypts and decrypts strings with AES in CBC mode. A fresh 256-bit key is derived on every call
 * by running PBKDF2 over the secret from CeaPayNativeLib and the caller's salt. Plain text goes to
 * UTF-8 bytes, then through the cipher, then to Base64, and decryption runs the same path
 * backwards. Any exception in either direction is caught and returned as null.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers.cryptography

import br.com.pelnenia.blackjack.ceapay.security.CeaPayNativeLib

import java.util.Base64

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class SymmetricEncryption : Encryption {

    private val algorithmAES: String = "AES"

    private val algorithmName: String = "AES/CBC/PKCS5PADDING"

    private val sizeIV: Int = 16

    private val algorithmKeySize: Int = 256

    private val pbkdf2Name: String = "PBKDF2WithHmacSHA256"

    /**
     * Each encrypt or decrypt call pays for all these iterations, since the derived key is never
     * cached.
     */
    private val pbkdf2Iterations: Int = 65536

    private val secret: String = CeaPayNativeLib.e()

    /**
     * One IV instance is shared by both directions, so text only decrypts under the same IV it was
     * encrypted with.
     */
    private var ivspec: IvParameterSpec = IvParameterSpec(ByteArray(sizeIV))

    private fun decryptByteArray(ciphertextAndNonce: ByteArray, key: ByteArray): ByteArray =
        Cipher.getInstance(algorithmName).let { cipher ->
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, algorithmAES), ivspec)
            cipher.doFinal(ciphertextAndNonce)
        }


    private fun encryptByteArray(plaintext: ByteArray, key: ByteArray): ByteArray =
        Cipher.getInstance(algorithmName).let { cipher ->
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, algorithmAES), ivspec)
            cipher.doFinal(plaintext)
        }


    /**
     * The secret and the salt string's bytes yield a 256-bit key (32 bytes), so the same salt
     * always gives the same key for a given secret.
     */
    private fun generatedPBEKey(salt: String): ByteArray =
        PBEKeySpec(
            secret.toCharArray(),
            salt.toByteArray(),
            pbkdf2Iterations,
            algorithmKeySize
        ).let { spec ->
            SecretKeyFactory.getInstance(pbkdf2Name).generateSecret(spec).encoded
        }

    override fun decrypt(encryptedText: String, salt: String): String? = try {
        when {
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O -> Base64.getDecoder()
                .decode(encryptedText)
            else -> android.util.Base64.decode(
                encryptedText,
                android.util.Base64.DEFAULT
            )
        }.let { decodeByte ->
            decryptByteArray(
                decodeByte,
                generatedPBEKey(salt)
            )
        }.let(::String)
    } catch (ex: Exception) {
        null
    }


    override fun encrypt(plainText: String, salt: String): String? = try {
        encryptByteArray(
            plainText.toByteArray(),
            generatedPBEKey(salt)
        ).let {
            // From API 26 the java.util encoder emits no line breaks, while android.util.Base64
            // with DEFAULT wraps long output into lines.
            when {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O -> {
                    Base64.getEncoder().encodeToString(it)
                }
                else -> android.util.Base64.encodeToString(
                    it,
                    android.util.Base64.DEFAULT
                )
            }
        }
    } catch (ex: Exception) {
        null
    }


}
