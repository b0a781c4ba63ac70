package br.com.pelnenia.blackjack.ceapay.statements.domain.model

import android.content.Context
import android.os.Parcelable

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableButtonItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SIXTEEN
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Data class that represents the invoice installments details
 * @property paymentOrientation - the payment orientation
 * @property installmentsQuantity - the number of installments
 * @property entryValue - value of the entry
 * @property installmentValue - the value of each installment
 * @property totalValueWithTaxes - total value with taxes(if needed)
 */
@Parcelize
data class InstallmentDetail(
    @SerializedName("orientacaoPagamento")
    val paymentOrientation: String = String.EMPTY,
    @SerializedName("quantidadeDeParcelas")
    val installmentsQuantity: Double = Double.ZERO,
    @SerializedName("valorEntrada")
    val entryValue: Double = Double.ZERO,
    @SerializedName("valorParcela")
    val installmentValue: Double = Double.ZERO,
    @SerializedName("valorTotalJuros")
    val totalValueWithTaxes: Double = Double.ZERO
) : Parcelable {

    /**
     * Returns the current details as a button item
     * @param context - the [Context] sent to properly update the button item
     * @return [AdaptableButtonItem] containing the **formatted** value for the actual details
     */
    fun asButtonItem(
        context: Context?
    ): AdaptableButtonItem = AdaptableButtonItem(getTextForLine(context = context))

    /**
     * Returns the current details as a total item
     * @param context - the [Context] sent to properly update the total item
     * @return [LabelValueItem] containing the **formatted** value for the actual totals
     */
    fun asTotalItem(
        context: Context?
    ): LabelValueItem = LabelValueItem(
        getTextForLine(context = context),
        getTextForTotal(context = context),
        Int.SIXTEEN,
        Int.SIXTEEN,
        Int.SIXTEEN,
        true,
        false,
        null,
        true
    )

    /**
     * Method that returns the text for the installment line
     * @param context - the [Context] to locate resources
     * @return [String] the value to be displayed
     */
    fun getTextForLine(
        context: Context?
    ): String = context?.getString(
        R.string.btn_label_for_installment,
        installmentsQuantity.toInt().toString(),
        installmentValue.toMoneyFormat()
    ).orEmpty()

    /**
     * Method that returns the text for the total value
     * @param context - the [Context] to locate resources
     * @return [String] the value to be displayed
     */
    fun getTextForTotal(
        context: Context?
    ): String = context?.getString(
        R.string.btn_label_for_installment_total_value,
        totalValueWithTaxes.toMoneyFormat()
    ).orEmpty()
}
