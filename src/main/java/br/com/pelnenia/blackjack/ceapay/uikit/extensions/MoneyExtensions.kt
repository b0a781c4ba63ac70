/*
 * Converts between numbers and pt-BR money text: it maps a currency code to a symbol, parses
 * formatted strings to Double, rounds, and formats Doubles as currency with symbol and spacing
 * options.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

private const val REAL_COIN = "R$"

val DEFAULT_LOCALE = Locale("pt", "BR")
private const val TWO_DECIMAL_DIGITS = 2

/**
 * Converter código de país para o seu respectivo símbolo de moeda
 */
fun String?.getCurrencySymbolFromCountryCode(): String {
    // Any code that matches no branch, null included, falls back to String.UNITY_COIN_BRL, and
    // only String.EMPTY maps to empty.
    return when (this) {
        String.DOLLAR_COIN -> {
            String.SYMBOL_COIN
        }
        String.REAL_COIN -> {
            String.UNITY_COIN_BRL
        }
        String.EUR_COIN -> {
            String.SYMBOL_EUR
        }
        String.EMPTY -> {
            String.EMPTY
        }
        else -> String.UNITY_COIN_BRL
    }
}

/**
 * Remover formatação de dinheiro de uma string e converter para double
 */
fun String.removeMoneyFormat(locale: Locale = DEFAULT_LOCALE): Double? {
    return try {
        val format = NumberFormat.getNumberInstance(locale)
        if (format is DecimalFormat) {
            format.isParseBigDecimal = true
        }
        // Keeps only digits, '.', ',' and '-' before parsing; in the default pt-BR locale '.'
        // groups and ',' marks decimals, so "R$ 1.234,56" becomes 1234.56.
        format.parse(this.replace("[^\\d.,-]".toRegex(), ""))?.toDouble()
    } catch (exception: ParseException) {
        exception.printStackTrace()
        return try {
            this.toDouble()
        } catch (error: NumberFormatException) {
            error.printStackTrace()
            return null
        }
    }
}

/**
 * Arredondar um número em uma quantidade
 */
fun Double.round(scale: Int = 2): Double {
    // BigDecimal(this) takes the double's exact binary value, so 2.675 (stored slightly below)
    // rounds to 2.67.
    return BigDecimal(this).setScale(scale, RoundingMode.HALF_EVEN).toDouble()
}

/**
 * Transformar um double em um estrutura de formato de moeda sendo Real como default
 */
fun Double?.toMoneyFormat(
    useSymbolSpace: Boolean = true,
    locale: Locale = DEFAULT_LOCALE,
    minFractionDigits: Int = TWO_DECIMAL_DIGITS,
    maxFractionDigits: Int? = null,
    useCurrencySymbol: Boolean = true
): String {
    val numberFormat = NumberFormat.getCurrencyInstance(locale)
    numberFormat.apply {
        minimumFractionDigits = minFractionDigits
        maxFractionDigits?.let { maximumFractionDigits = it }
    }
    // The literal R$ is either kept or removed, depending on useCurrencySymbol.
    val formatted = numberFormat.format(this.orZero()).replace(
        REAL_COIN, if (useCurrencySymbol) {
            REAL_COIN
        } else {
            String.EMPTY
        }
    )
    return if (useSymbolSpace) {
        formatted
    } else {
        formatted.removeAllSpaces()
    }
}
