package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ela.cea.app.common.util.extension.toDollarFormat
import ela.cea.app.common.util.extension.toMoneyFormat

@JsonClass(generateAdapter = true)
data class CardStatements(
    @Json(name = "currentInstallment")
    val currentInstallment: String? = "",
    /**
     * Statement launch date.
     */
    @Json(name = "date")
    val date: String? = "",
    @Json(name = "internationalTotal")
    val internationalTotal: String? = "",
    /**
     * Name that appears on the statement.
     */
    @Json(name = "name")
    val name: String? = "",
    /**
     * Status defining whether it is a charge or a credit.
     */
    @Json(name = "status")
    val status: String? = "",
    /**
     * Symbol that appears in case of an international purchase.
     */
    @Json(name = "symbol")
    val symbol: String? = "",
    /**
     * Total amount of the statement.
     */
    @Json(name = "total")
    val total: String? = "",
    /**
     * Total number of installments.
     */
    @Json(name = "totalInstallment")
    val totalInstallment: String? = ""
) {
    val description: String
        get() = name + getInstallments()

    /**
     * Yields " - parcela 2 de 10" for currentInstallment "2" and totalInstallment "10". It is
     * empty when either is null, empty or not positive, and a non-numeric value makes toInt throw
     * NumberFormatException.
     */
    private fun getInstallments(): String {
        var installments = ""
        if (!totalInstallment.isNullOrEmpty() && !currentInstallment.isNullOrEmpty()) {
            if (totalInstallment.toInt() > 0 && currentInstallment.toInt() > 0) {
                installments = " - parcela $currentInstallment de $totalInstallment"
            }
        }
        return installments
    }

    val isValidStatement: Boolean
        get() = !total.isNullOrEmpty() && !name.isNullOrEmpty()

    @Json(name = "sign")
    val sign: String
        get() = if (isCredit) "+ " else "- "

    /**
     * The match ignores case, so "CREDIT" counts. A null status is not a credit, and sign then
     * falls back to "- ".
     */
    val isCredit: Boolean
        get() = status.equals("credit", ignoreCase = true)

    val totalValue: String
        get() {
            return total?.takeIf { it.isNotEmpty() }?.let {
                sign + it.toDouble().toMoneyFormat()
            }.orEmpty()
        }

    val isInternational: Boolean
        get() = !symbol.isNullOrEmpty() && !internationalTotal.isNullOrEmpty()

    val internationalTotalFormatted: String
        get() = if (isInternational) {
            // isInternational already ensures internationalTotal is non-empty, so the ?. calls
            // never yield null here.
            var formatted = sign + internationalTotal?.toDouble()?.toDollarFormat()
            // Show the purchase's own currency symbol instead of the dollar sign
            if (symbol != "\$") {
                // Every "$" in the text is replaced, e.g. symbol "€" puts "€" where the dollar
                // sign was.
                formatted = formatted.replace("\$", symbol.toString())
            }
            formatted
        } else ""
}
