/*
 * Formats a Date with a pattern and an optional time zone, and measures its offset from now.
 */
package ela.cea.app.common.util.extension

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun Date.convertToString (format: String , timezone: String? = null): String {
    val formatter: DateFormat = SimpleDateFormat(format)

    return try {
        timezone?.let {
            formatter.timeZone = TimeZone.getTimeZone(it)
        }

        formatter.format(this)
    } catch (e: ParseException) {
        ""
    }
}

/**
 * Milliseconds until the date: positive for future dates, negative for past ones.
 */
fun Date.diffFromCurrent() = time - Date().time

private const val TAG = "DateExtensions"
