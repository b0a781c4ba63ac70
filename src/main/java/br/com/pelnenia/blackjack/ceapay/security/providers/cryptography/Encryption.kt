/*
 * Contract for salted string encryption and decryption, where a null result signals failure.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers.cryptography

interface Encryption {

    fun encrypt(plainText: String, salt: String): String?

    fun decrypt(encryptedText: String, salt: String): String?

}
