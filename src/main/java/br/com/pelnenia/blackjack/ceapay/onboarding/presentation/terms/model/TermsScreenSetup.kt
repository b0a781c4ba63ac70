/*
 * Holds the title, subtitle, HTML body and checkbox label for one terms screen.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.model

data class TermsScreenSetup(
    var title: String,
    val subtitle: String,
    val htmlText: String,
    val checkboxText: String,
)
