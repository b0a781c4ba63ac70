/*
 * Holds one installment choice of a personal loan, filled by Gson from the JSON keys in each
 * annotation and Parcelable so it can travel in an Android Bundle. Its one method turns the
 * installment count and price into display text through a formatted string resource.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.content.Context
import android.os.Parcelable
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CEAPersonalLoanInstallmentOptions(
    @SerializedName("numeroParcela")
    val parcelNumber: Int? = null,
    @SerializedName("outrosValoresParcelas")
    val parcelPrice: Double? = null,
    @SerializedName("valorRecomendado")
    val isBestOption: Boolean? = null,
    @SerializedName("taxaAnualCet")
    val annualTax: Double? = null,
    @SerializedName("valorSeguro")
    val insuranceValue: Double? = null
) : Parcelable {
    /**
     * With a null context the safe call gives null and orEmpty() turns it into an empty string, so
     * callers always get a String.
     */
    fun getInstallmentLabel(context: Context?): String {
        return context?.getString(
            R.string.installment_label,
            parcelNumber.orZero().toString(),
            parcelPrice.toMoneyFormat()
        ).orEmpty()
    }
}
