/*
 * Receives biometric availability outcomes and authentication success from CEABiometricManager.
 */
package br.com.pelnenia.blackjack.ceapay.security.manager

interface BiometricCallback {
    fun authenticated()
    fun promptUserCreateCredentials()
    fun bioSuccess(keyguardSecure: Boolean?)
    fun noHW()
}
