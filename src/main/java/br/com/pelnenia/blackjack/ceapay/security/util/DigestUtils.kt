/*
 * Hashes a string's UTF-8 bytes with a MessageDigest algorithm and renders the result as lowercase
 * hex, zero-padded to a fixed width. Each public function picks the algorithm and width, then goes
 * through digestAsHex or digestAsHexHash32 to digest, whose bytes become a non-negative BigInteger
 * before formatting.
 */
package br.com.pelnenia.blackjack.ceapay.security.util

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal object DigestUtils {
    private const val MD5 = "MD5"
    private const val SHA_1 = "SHA-1"
    private const val SHA_512 = "SHA-512"
    private const val SHA_256 = "SHA-256"
    private const val FORMAT_32 = "%032x"
    private const val FORMAT_40 = "%040x"
    private const val FORMAT_64 = "%064x"
    private const val FORMAT_128 = "%0128x"
    /**
     * Signum 1 reads the digest as a positive magnitude, so a leading byte such as 0x80 does not
     * give a negative number or a minus sign.
     */
    private const val BIG_INT_SING_NUM = 1

    private fun digestAsHex(algorithm: String, value: String, format: String = FORMAT_64): String =
        digestAsHex(algorithm, value.toByteArray(), format)

    private fun digestAsHex(algorithm: String, value: ByteArray, format: String): String {
        val bi = BigInteger(
            BIG_INT_SING_NUM, digest(
                algorithm, value
            )
        )

        // Pads to the digest's own length in hex digits: 32 for MD5, 40 for SHA-1, 64 for SHA-256
        // and 128 for SHA-512.
        return String.format(format, bi)
    }

    private fun digestAsHex32(value: String): String {
        return digestAsHexHash32(value.toByteArray())
    }

    private fun digestAsHexHash32(value: ByteArray): String {
        val bi = BigInteger(
            BIG_INT_SING_NUM, digest(
                SHA_256, value
            )
        )

        // The width is a minimum only, so the SHA-256 value keeps all its digits, up to 64.
        return String.format(FORMAT_32, bi)
    }

    private fun digest(algorithm: String, value: ByteArray): ByteArray {
        return try {
            val messageDigest: MessageDigest = MessageDigest.getInstance(algorithm)
            messageDigest.digest(value)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ByteArray(0)
        }
    }

    fun md5(value: String): String? {
        return digestAsHex(MD5, value, FORMAT_32)
    }

    fun sha1(value: String): String? {
        return digestAsHex(SHA_1, value, FORMAT_40)
    }

    fun sha256(value: String): String? {
        return digestAsHex(SHA_256, value)
    }

    fun sha256Hash63Pos(value: String): String? {
        return digestAsHex32(value)
    }

    fun sha512(value: String): String? {
        return digestAsHex(SHA_512, value, FORMAT_128)
    }
}
