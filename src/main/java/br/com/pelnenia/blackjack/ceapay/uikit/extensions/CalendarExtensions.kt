/*
 * Converts between Calendar and fixed date patterns and builds month and year period strings. Each
 * call creates its own SimpleDateFormat using the default locale and time zone. The parse helpers
 * throw ParseException for text not matching their pattern. todayAsCalendar goes through the
 * yyyy-MM-dd text, so its result carries today's date at midnight, and it returns null only if
 * that parse fails.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

fun calendarToString(calendar: Calendar): String {
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")

    return dateFormat.format(calendar.time)
}

/**
 * Month comes first here, as in 03-YYYY, unlike the year-first patterns of the other formatters.
 */
fun Calendar.calendarToStringMonthOnly(): String {
    val dateFormat: DateFormat = SimpleDateFormat("MM-yyyy")

    return dateFormat.format(time)
}

fun calendarToStringWithTime(calendar: Calendar): String {
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    return dateFormat.format(calendar.time)
}

/**
 * Worked through for zero-based month index 2: MONTH gives 03 (index plus one, zero-padded below
 * 10), YEAR the four-digit year, MMYYY joins them as 03YYYY, MM_SLASH_YYYY inserts a slash at
 * index 2 to give 03/YYYY, and MM_DASH_YYYY swaps the slash for a hyphen, 03-YYYY. The insert at
 * index 2 is correct only because MONTH always yields two digits.
 */
fun Calendar.currentPeriod(type: PeriodType = PeriodType.MMYYY): String {
    return when (type) {
        // Calendar.MONTH is zero-based
        PeriodType.MONTH -> if (get(Calendar.MONTH) + 1 < 10) "0${get(Calendar.MONTH) + 1}" else (get(Calendar.MONTH) + 1).toString()
        PeriodType.YEAR -> get(Calendar.YEAR).toString()
        PeriodType.MMYYY -> "${currentPeriod(PeriodType.MONTH)}${currentPeriod(PeriodType.YEAR)}"
        PeriodType.MM_SLASH_YYYY -> "${currentPeriod(PeriodType.MMYYY).replaceRange(2, 2, "/")}"
        PeriodType.MM_DASH_YYYY -> "${currentPeriod(PeriodType.MM_SLASH_YYYY).replace("/", "-")}"
    }
}

fun currentYear(): Int {
    val calendar = Calendar.getInstance()
    return calendar.get(Calendar.YEAR)
}

@Throws(ParseException::class)
fun stringToCalendar(date: String?): Calendar {
    val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val calendar = Calendar.getInstance()
    calendar.time = formatter.parse(date)
    return calendar
}

@Throws(ParseException::class)
fun stringToCalendarWithTime(date: String?): Calendar {
    val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val calendar = Calendar.getInstance()
    calendar.time = formatter.parse(date)
    return calendar
}

fun todayAsCalendar(): Calendar? {
    return try {
        stringToCalendar(todayAsString())
    } catch (ignore: ParseException) {
        null
    }
}

fun todayAsString(): String? {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    val calendar = Calendar.getInstance()
    return dateFormat.format(calendar.time)
}
