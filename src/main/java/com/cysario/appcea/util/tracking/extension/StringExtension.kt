/*
 * String helpers for card expiry input and screen names.
 */
package com.cysario.appcea.util.tracking.extension

const val YEAR_POSITION = 0
const val MONTH_POSITION = 1
const val LAST_DIGITS = 2

/**
 * "2027-08-15" gives "08/27"; input without a dash has no month, so it gives null.
 */
fun String.formatDateToExpireDateInput(): String? {
    val date = this.split("-")

    val month = date.getOrNull(MONTH_POSITION)
    val year = date.getOrNull(YEAR_POSITION)?.takeLast(LAST_DIGITS)

    return if (month != null && year != null) "$month/$year" else null
}

/**
 * "Promoção Especial " gives "promocao-especial".
 */
fun String.normalizeScreenName(): String =
    this.trimEnd()
        .let {
            java.text.Normalizer
                .normalize(it, java.text.Normalizer.Form.NFD)
                .lowercase()
        }
        .replace(" ", "-")
        .replace("\\p{M}".toRegex(), "")
