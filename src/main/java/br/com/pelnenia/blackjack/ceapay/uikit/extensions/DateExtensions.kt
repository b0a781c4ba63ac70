/*
 * Parses and formats date strings with SimpleDateFormat in the app's default locale, and defines
 * the patterns they default to. Bad input gives null rather than an exception, because
 * formatToDate catches parse errors and format passes a null Date through.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import br.com.pelnenia.blackjack.ceapay.uikit.utils.UiKitConstants
import java.text.SimpleDateFormat
import java.util.Date

fun Date?.format(format: String): String? =
    this?.let {
        SimpleDateFormat(format, UiKitConstants.CEALocale.DEFAULT_LOCALE).format(this)
    }

fun String.formatDate(
    from: String = String.DEFAULT_DATE_FORMAT,
    to: String = String.DEFAULT_DATE_FORMAT
): String? = try {
    // With the defaults both patterns are dd/MM/yyyy, so this only normalizes the string; input
    // that fails to parse gives null.
    toDate(from).format(to)
} catch (e: Exception) {
    null
}

fun String.formatToApiDate(
    from: String = String.DEFAULT_DATE_FORMAT,
    format: String = String.API_DATE_FORMAT
): String? =
    toDate(from).format(format)

fun String.formatToDate(format: String): Date? = try {
    SimpleDateFormat(format, UiKitConstants.CEALocale.DEFAULT_LOCALE).parse(this)
} catch (e: Exception) {
    null
}

fun getCurrentDateFormatted(format: String = String.DEFAULT_DATE_FORMAT): String? =
    SimpleDateFormat(format, UiKitConstants.CEALocale.DEFAULT_LOCALE).format(Date())

fun Date.isBefore(anotherDate: Date?) = anotherDate?.let { this < it } ?: false
/**
 * Today is formatted as dd/MM/yyyy and parsed back, which gives midnight at its start, so any time
 * later today already counts as greater.
 */
fun Date.isGreaterThanCurrentDate() = this > getCurrentDateFormatted()?.toDate()

fun String.toDate(format: String = String.DEFAULT_DATE_FORMAT): Date? = formatToDate(format)

val String.Companion.API_DATE_FORMAT get() = "dd-MM-yyyy"
val String.Companion.CARD_DUE_DATE_FORMAT get() = "MM/yyyy"
val String.Companion.DATE_WITH_HOURS_API get() = "yyyy-MM-dd'T'HH:mm:ss"
/**
 * Z is a quoted literal here, so no offset is read; DATE_WITH_TIMEZONE_Z reads a numeric offset
 * such as +0000.
 */
val String.Companion.DATE_WITH_TIMEZONE get() = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
val String.Companion.DATE_WITH_TIMEZONE_Z get() = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
val String.Companion.DEFAULT_CONDUCTOR_DATE_FORMAT get() = "yyyy-MM-dd"
val String.Companion.DEFAULT_DATE_FORMAT get() = "dd/MM/yyyy"
val String.Companion.ONBOARDING_API_DATE_FORMAT get() = "yyyy-MM-dd"
val String.Companion.STATEMENTS_DATE get() = "dd/MM"
