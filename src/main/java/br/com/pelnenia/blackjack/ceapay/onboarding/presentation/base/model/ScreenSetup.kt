/*
 * Groups the title, label, hint and integer input type describing one screen.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model

data class ScreenSetup(
        val title: String,
        val label: String,
        val hint: String,
        val inputType: Int,
)
