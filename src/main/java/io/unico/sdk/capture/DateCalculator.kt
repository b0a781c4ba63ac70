package io.unico.sdk.capture

import java.util.Date

/** Parses a date, and counts the minutes until one. */
interface DateCalculator {
    fun parseDate(text: String): Date?

    fun minutesUntil(date: Date): Long
}
