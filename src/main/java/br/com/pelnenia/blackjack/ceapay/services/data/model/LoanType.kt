/*
 * Lists the loan kinds and pairs each one with a list icon drawable and an onboarding illustration
 * drawable.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import androidx.annotation.DrawableRes
import br.com.pelnenia.blackjack.ceapay.R
import com.google.gson.annotations.SerializedName

enum class LoanType(@DrawableRes val iconAsset: Int, @DrawableRes val onboardingAsset: Int) {
    /**
     * Gson reads and writes this constant as the JSON string given here, not as its Kotlin name.
     */
    @SerializedName("FGTS")
    FGTS(R.drawable.ic_loan, R.drawable.ic_hand_with_loan),

    @SerializedName("INSS")
    INSS(R.drawable.ic_money, R.drawable.ic_hand_with_money),

    /**
     * The JSON value is hyphenated, so it does not match the constant name PERSONAL_LOAN.
     */
    @SerializedName("EMPRESTIMO-PESSOAL")
    PERSONAL_LOAN(R.drawable.ic_reversal_cash, R.drawable.ic_hand_with_reversal_cash)
}
