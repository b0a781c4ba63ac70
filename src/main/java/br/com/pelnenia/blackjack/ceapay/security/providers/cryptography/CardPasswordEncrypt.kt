/*
 * Encrypts a card password through the injected Encryption. The salt is the given key, or else the
 * stored preference value, or an empty string if that is missing. A null result becomes an
 * exception.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers.cryptography

import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository

class CardPasswordEncrypt(
    private val encryption: Encryption,
    private val preferences: PreferencesRepository
) {

    fun encrypt(plainText: String, keyToEncrypt: String? = null): String {
        return encryption.encrypt(
            plainText, keyToEncrypt ?: preferences.getString(
                "user_cpf_secured_preference"
            ).orEmpty()
        ) ?: throw IllegalStateException("Card password encryption failed")
    }
}
