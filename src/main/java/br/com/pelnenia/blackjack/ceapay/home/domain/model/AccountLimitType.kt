/*
 * Lists the kinds of account limit, each tied to a drawable icon resource, and Gson maps the
 * listed JSON strings onto these constants.
 */
package br.com.pelnenia.blackjack.ceapay.home.domain.model

import androidx.annotation.DrawableRes
import br.com.pelnenia.blackjack.ceapay.R
import com.google.gson.annotations.SerializedName

enum class AccountLimitType(@DrawableRes val icon: Int) {
    /**
     * A JSON string matching none of these names makes Gson yield a null type rather than a
     * constant.
     */
    @SerializedName("COMPRAS")
    SHOPPING(R.drawable.ic_card_limit),
    @SerializedName("SAQUES")
    WITHDRAW(R.drawable.ic_cash_machine_limit),
    @SerializedName("EMPRESTIMO_CEA")
    CEA_LOAN(R.drawable.ic_loans),
    @SerializedName("LIMITE_EXTRA_CELULAR")
    PHONE(R.drawable.ic_smartphone_limit)
}
