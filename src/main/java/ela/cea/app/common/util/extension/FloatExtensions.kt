/*
 * Formats a Float as currency in the pt-BR locale, optionally with a space after the symbol.
 */
package ela.cea.app.common.util.extension

import java.text.NumberFormat
import java.util.Locale

fun Float.formatToCurrency(withSpacing: Boolean = true) : String {
        val format = NumberFormat.getCurrencyInstance(Locale("pt","BR"))
        val currency = format.currency?.symbol ?: ""
        val formattedValue = format.format(this)

        if (withSpacing)
                // Appends a space after each occurrence of the symbol.
                return formattedValue.replace(currency, "$currency ")

        return formattedValue
}
