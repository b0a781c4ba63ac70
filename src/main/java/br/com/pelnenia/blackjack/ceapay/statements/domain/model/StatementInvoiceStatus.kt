/*
 * Maps the invoice status strings that Gson reads to enum constants. Each constant then supplies
 * the title, color and icon resources used to display that status.
 */
package br.com.pelnenia.blackjack.ceapay.statements.domain.model

import br.com.pelnenia.blackjack.ceapay.R
import com.google.gson.annotations.SerializedName

enum class StatementInvoiceStatus {

    /**
     * NULL has no serialized name, so Gson matches it only by its constant name, and it takes the
     * else branch below.
     */
    NULL,

    @SerializedName("ABERTA")
    OPEN,

    @SerializedName("ATRASADA")
    EXPIRED,

    @SerializedName("FECHADA")
    CLOSED,

    @SerializedName("PAGA")
    PAID;

    /**
     * Returns the string, color and drawable resource ids, in that order.
     */
    fun getStatusData(): Triple<Int, Int, Int> {
        return when (this) {
            OPEN -> Triple(R.string.state_title_open, R.color.primary_100, R.drawable.ic_open_bill)
            EXPIRED -> Triple(
                R.string.state_title_expired,
                R.color.error_red,
                R.drawable.ic_expired_bill
            )
            // CLOSED shares OPEN's color and icon, so only its title tells the two apart.
            CLOSED -> Triple(R.string.state_title_closed, R.color.primary_100, R.drawable.ic_open_bill)
            PAID -> Triple(
                R.string.state_title_paid,
                R.color.positive_green,
                R.drawable.ic_green_check
            )
            else -> Triple(
                R.string.empty_title,
                R.color.gray_separator,
                R.drawable.ic_expired_bill
            )
        }
    }
}
