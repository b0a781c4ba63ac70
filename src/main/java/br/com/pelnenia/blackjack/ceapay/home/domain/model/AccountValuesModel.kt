/*
 * Groups the best purchase day with the list of account limits, and offers a helper that turns a
 * total and a used amount into a usage share.
 */
package br.com.pelnenia.blackjack.ceapay.home.domain.model

import android.os.Parcelable
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.HUNDRED
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountValuesModel(
    @SerializedName("melhorDiaCompra")
    val bestBuyDay: String? = null,
    @SerializedName("limites")
    val limits: List<AccountLimit>? = null
) : Parcelable {
    companion object {
        fun getLimitPercentage(
            total: Double = Double.ZERO,
            used: Double = Double.ZERO
        ): Double {
            // Returns HUNDRED times used over total, with no clamping, so used above total gives
            // more than HUNDRED. A total equal to ZERO short-circuits to ZERO, so no division by
            // zero happens.
            return if (total != Double.ZERO) ((Double.HUNDRED * used) / total) else Double.ZERO
        }
    }
}
