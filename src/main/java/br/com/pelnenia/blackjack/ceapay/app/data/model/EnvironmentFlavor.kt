/*
 * Lists three environment flavors, PRD, HML and DEV, as plain enum constants.
 */
package br.com.pelnenia.blackjack.ceapay.app.data.model

enum class EnvironmentFlavor {
    PRD, HML, DEV
}
