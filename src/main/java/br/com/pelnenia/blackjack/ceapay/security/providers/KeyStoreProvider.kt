/*
 * Encrypts and decrypts strings with an RSA key pair kept in the Android Keystore under one fixed
 * alias, and can also encrypt with a public key read from an app string resource. The init block
 * loads the keystore, and every key lookup then reads from it. The first lookup that finds no
 * entry under the alias generates a new pair, and later lookups read that stored pair. The public
 * methods convert between UTF-8 text and Base64 around private byte-level cipher helpers that use
 * RSA with PKCS#1 padding.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import br.com.pelnenia.blackjack.ceapay.R
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.CertificateException
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.InvalidKeySpecException
import java.security.spec.RSAKeyGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Provedor responsável por criptografar e descriptografar dados utilizando o KeyStore.
 */
class KeyStoreProvider(private val context: Context) {

    /**
     * Assigned only in init and left null if the keystore cannot be obtained.
     */
    private var mKeyStore: KeyStore? = null

    companion object {
        private const val KEY_PROVIDER = "AndroidKeyStore"
        private const val KEY_STORE_ALGORITHM = "RSA"
        private const val KEY_STORE_ALIAS = "CEA"
        private const val KEY_SERIAL_NUMBER = 1000000
        private const val KEY_EXPIRATION = 100
        private const val KEY_SIZE = 2048
        private const val CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding"
        private const val TOKEN = "token"
    }

    /**
     * The Android Keystore needs no stream or password, so loading with null is enough. Failures
     * are only printed, so the instance can still be built with an unusable keystore.
     */
    init {
        try {
            mKeyStore = KeyStore.getInstance(KEY_PROVIDER)
            mKeyStore?.load(null)
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Generating through the AndroidKeyStore provider saves the pair under KEY_STORE_ALIAS, so
     * later containsAlias checks find it. Any caught provider, algorithm or parameter error makes
     * this return null.
     */
    private fun createKeyPair(): KeyPair? {
        try {
            val generator = KeyPairGenerator.getInstance(KEY_STORE_ALGORITHM, KEY_PROVIDER)
            val spec = createKeyParameterSpec()
            generator.initialize(spec)
            return generator.generateKeyPair()
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The key is allowed both to encrypt and to decrypt, and uses a 2048-bit modulus with public
     * exponent F4 (65537). Its padding matches the PKCS1 padding named in CIPHER_ALGORITHM.
     */
    private fun createKeyParameterSpec(): AlgorithmParameterSpec {
        return KeyGenParameterSpec.Builder(KEY_STORE_ALIAS,
                KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT)
            .setAlgorithmParameterSpec(RSAKeyGenParameterSpec(KEY_SIZE, RSAKeyGenParameterSpec.F4))
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            .setDigests(KeyProperties.DIGEST_SHA256,
                KeyProperties.DIGEST_SHA384,
                KeyProperties.DIGEST_SHA512)
            .build()
    }

    /**
     * If the alias is missing, a new pair is created and its private half is returned; otherwise
     * the stored key is loaded. Security errors are rethrown as RuntimeException.
     */
    private fun getPrivateKey(): PrivateKey? {
        return try {
            if (!mKeyStore!!.containsAlias(KEY_STORE_ALIAS)) createKeyPair()?.private
            else mKeyStore!!.getKey(KEY_STORE_ALIAS, null) as PrivateKey
        } catch (exception: GeneralSecurityException) {
            exception.printStackTrace()
            throw RuntimeException("Unable Private Key.")
        }
    }

    /**
     * For an existing alias, the public key is taken from the certificate the keystore holds for
     * that entry.
     */
    private fun getPublicKey(): PublicKey? {
        return try {
            if (!mKeyStore!!.containsAlias(KEY_STORE_ALIAS)) createKeyPair()?.public
            else mKeyStore!!.getCertificate(KEY_STORE_ALIAS).publicKey
        } catch (exception: GeneralSecurityException) {
            exception.printStackTrace()
            throw RuntimeException("Unable Public Key.")
        }
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    private fun readPublicKey(): PublicKey? {
        // The resource must hold Base64 text of an X.509 encoded RSA public key, or generatePublic
        // throws InvalidKeySpecException.
        val publicKeyCea = context.getString(R.string.public_key_id)
        val keySpec = X509EncodedKeySpec(Base64.decode(publicKeyCea, Base64.DEFAULT))
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }

    /**
     * Realiza a descriptografia de um valor criptografado.
     *
     * @param value Valor criptografado.
     */
    fun decrypt(value: String?) = value?.let { decrypt(Base64.decode(value, Base64.DEFAULT), getPrivateKey())?.let { bytes -> String(bytes, StandardCharsets.UTF_8) } }

    /**
     * Realiza a criptografia de um valor em texto.
     *
     * @param value Valor para criptografar.
     */
    fun encrypt(value: String?) = value?.let { getPublicKey()?.let { key -> Base64.encodeToString(encrypt(value.toByteArray(StandardCharsets.UTF_8), key), Base64.DEFAULT) } }

    /**
     * A null value gives an empty map; otherwise the map has one entry under TOKEN. NO_WRAP keeps
     * the Base64 on one line, unlike encrypt, which uses DEFAULT and so inserts line breaks.
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun encryptFromExistingKey(value: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (value != null) {
            val key = readPublicKey()
            if (key != null) {
                map[TOKEN] = Base64.encodeToString(encrypt(value.toByteArray(), key), Base64.NO_WRAP)
            }
        }
        return map
    }

    /**
     * Errors give null instead of throwing, so the public decrypt returns null for ciphertext that
     * cannot be decrypted.
     */
    private fun decrypt(cipherText: ByteArray, privateKey: PrivateKey?): ByteArray? {
        return try {
            val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
            cipher.init(Cipher.DECRYPT_MODE, privateKey)
            cipher.doFinal(cipherText)
        } catch (exception: GeneralSecurityException) {
            exception.printStackTrace()
            null
        }
    }

    /**
     * With PKCS#1 v1.5 padding and a 2048-bit key, the input can be at most 256 - 11 = 245 bytes.
     * Longer input fails in doFinal and is rethrown as RuntimeException.
     */
    private fun encrypt(plainText: ByteArray, publicKey: PublicKey): ByteArray {
        return try {
            val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            cipher.doFinal(plainText)
        } catch (exception: GeneralSecurityException) {
            exception.printStackTrace()
            throw RuntimeException("Encryption failed. Error: ${exception.message}")
        }
    }
}
