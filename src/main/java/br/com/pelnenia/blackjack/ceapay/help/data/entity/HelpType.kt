/*
 * Help categories, each paired with the string value that identifies it.
 */
package br.com.pelnenia.blackjack.ceapay.help.data.entity

enum class HelpType(val type: String) {
    TWENTY_THREE_PERCENT("VINTETRESPORCENTO"),
    NORMAL("NORMAL")
}
