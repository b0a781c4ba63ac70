/*
 * Exposes the decrypted value stored under the token key, or null when nothing is stored there.
 */
package br.com.pelnenia.blackjack.ceapay.security.data

val PreferencesRepository.auth: String?
    get() = getString(PreferencesDataSource.TOKEN_SECURED_PREFERENCE)
