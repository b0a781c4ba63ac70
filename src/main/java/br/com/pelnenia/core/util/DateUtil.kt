/*
 * Small time helpers that work on epoch milliseconds.
 */
package br.com.pelnenia.core.util

import java.util.Calendar
import java.util.concurrent.TimeUnit

object DateUtil {

    const val BRAZIL_DEFAULT_GMT = "GMT-3"
    private const val MILLIS_PER_SECONDS = 1000

    /**
     * Subtracts t2 from t1 and truncates, so a gap of 36 hours gives 1.
     */
    fun daysBetweenTimeInteger(t1: Long, t2: Long): Int {
        return TimeUnit.MILLISECONDS
            .toDays(t1 - t2)
            .toInt()
    }

    fun getNowTimeInMillis(): Long {
        return Calendar.getInstance().timeInMillis
    }

    fun secondsBetweenTimeInMillis(
        t1: Long,
        t2: Long
    ): Long {
        // Subtracts t1 from t2 and truncates by integer division, so 1999 ms gives 1.
        return (t2 - t1) / MILLIS_PER_SECONDS
    }
}
