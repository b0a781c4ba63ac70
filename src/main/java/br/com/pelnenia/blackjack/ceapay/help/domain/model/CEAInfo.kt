/*
 * Groups contact phones, an email address and web addresses into one value; the account access
 * screen builds its clickable items from several of them.
 */
package br.com.pelnenia.blackjack.ceapay.help.domain.model

data class CEAInfo(
    val ombudsmanPhone: String,
    val capitalsPhone: String,
    val phone: String,
    val email: String,
    val faqWebsite: String,
    val taxWebsite: String,
    val chatWebsite: String,
    val termsWebsite: String,
    val sacWebsite: String,
    val whatsappPhone: String
)
