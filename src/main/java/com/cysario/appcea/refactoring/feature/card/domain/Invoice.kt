package com.cysario.appcea.refactoring.feature.card.domain

import android.graphics.drawable.Drawable
import android.os.Parcelable

import com.cysario.appcea.R
import ela.cea.sdk.components.util.GlobalContext
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ela.cea.app.common.util.extension.toMoneyFormat

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Invoice(
    @Json(name = "barcode") val barcode: String? = "",
    @Json(name = "best_buy_day") val bestBuyDay: String? = "",
    @Json(name = "due_date") val dueDate: String? = "",
    @Json(name = "status") val status: String? = "",
    @Json(name = "total_value") val totalValue: String? = "",
    @Json(name = "min_value") val minValue: String? = "",
    @Json(name = "sign") val sign: String? = ""
): Parcelable {

    /**
     * Returns a formatted value of best buy day.
     * Example:
     *       - bestBuyDay = 20/12
     *       - bestBuyDayFormatted() -> "Melhor data de compra é 20/12"
     */
    fun bestBuyDayFormatted(): String = if(bestBuyDay.isNullOrBlank()) "" else "Melhor data de compra é $bestBuyDay"

    /**
     * Returns the total value formatted as money, prefixed by the sign when present.
     */
    fun getTotalFormatted(): String = totalValue?.takeIf { it.isNotBlank() }?.toDouble()
        ?.let { value ->
            value.toMoneyFormat().let {
                // A sign is joined with one space; with no sign the bare formatted value is
                // returned.
                if (sign.isNullOrEmpty()) it else "$sign $it"
            }
        }
        .orEmpty()

    /**
     * Checks if min value is present (not null or blank)
     */
    fun hasMinValue() = !minValue.isNullOrBlank()

    /**
     * Returns the min value formatted as money.
     */
    fun getMinFormatted(): String = minValue?.takeIf { it.isNotBlank() }?.toDouble()
        ?.let { value ->
            value.toMoneyFormat()
        }
        .orEmpty()

    /**
     * Returns the min value title, or an empty string when there is no min value.
     * Example:
     *       - minValue = "143.20"
     *       - getMinValueTitle() -> "pagamento mínimo"
     */
    fun getMinValueTitle(): String = if(minValue.isNullOrBlank()) "" else "pagamento mínimo"

    /**
     * Returns a title status of invoice.
     * Example:
     *       - status = "open"
     *       - getStatusTitle() -> "Fatura aberta"
     */
    fun getStatusTitle(): String = status?.let {
        // Both a null and an unrecognised status give the plain "Fatura".
        when(status) {
            "paid" -> "Fatura paga"
            "open" -> "Fatura aberta"
            "closed" -> "Fatura fechada"
            "overdue" -> "Fatura em atraso"
            else -> null
        }
    } ?: "Fatura"

    /**
     * Returns the title background drawable for the invoice status
     */
    fun getStatusTitleStyle(): Drawable = GlobalContext.context().resources.getDrawable(status?.let {
        // Paid, closed, null and unrecognised statuses all get the blue title; the drawable is
        // loaded again on every call.
        when(status) {
            "paid" -> R.drawable.card_bg_shape_round_blue_title
            "open" -> R.drawable.card_bg_shape_round_white_title
            "closed" -> R.drawable.card_bg_shape_round_blue_title
            "overdue" -> R.drawable.card_bg_shape_round_orange_title
            else -> null
        }
    } ?: R.drawable.card_bg_shape_round_blue_title)


    /**
     * Checks if status is open
     * Example:
     *       - status = "open"
     *       - isOpen() -> true
     */
    val isOpen: Boolean
        get() = status == "open"
}
