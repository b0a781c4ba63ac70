/*
 * Enumerates the two app environments, PAY and APP_CEA, as plain constants.
 */
package br.com.pelnenia.blackjack.ceapay.app.data.model

enum class AppEnvironment {
    PAY, APP_CEA
}
