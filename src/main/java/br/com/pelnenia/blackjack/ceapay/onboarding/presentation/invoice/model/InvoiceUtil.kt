/*
 * Builds InvoiceItem lists for the due-day picker: a fixed fallback set of days and a mapping from
 * plain strings, both used by the due-date view model.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.invoice.model

object InvoiceUtil {

    private const val FIRST_DAY = 1
    private const val FIFTH_DAY = 5
    private const val TENTH_DAY = 10
    private const val FIFTEENTH_DAY = 15
    private const val TWENTIETH = 20
    private const val TWENTY_FIFTH_DAY = 25

    /**
     * Yields items titled "1", "5", "10" and "15".
     */
    fun getPossiblesDates(): List<InvoiceItem> = listOf(
        FIRST_DAY,
        FIFTH_DAY,
        TENTH_DAY,
        FIFTEENTH_DAY
    ).sorted().map { InvoiceItem(it.toString()) }

    fun List<String>.toInvoiceItem(): List<InvoiceItem> {
        val dates: List<InvoiceItem> = map {
            InvoiceItem(it)
        }

        return dates
    }
}
