/*
 * Decides whether the cached stores are out of date. It parses the last-update date from
 * SessionManager as yyyy-MM-dd and adds the number of days given by SessionFirebaseManager. It
 * then checks whether the current time is past that point, and any failure gives false.
 */
package com.cysario.appcea.util

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object CacheStoreValidator {
    private const val STANDARD_DATE_MASK = "yyyy-MM-dd"

    @SuppressLint("SimpleDateFormat")
    fun isCacheOutdated(sessionManager: SessionManager, sessionFirebaseManager: SessionFirebaseManager): Boolean {
        try {
            val simpleDateFormat = SimpleDateFormat(STANDARD_DATE_MASK)
            // The parsed date falls at local midnight of that day.
            val dateFormatted = simpleDateFormat.parse(sessionManager.dateStoresLastUpdate())
            val calendar = Calendar.getInstance()

            // A null parse result returns false, which treats the cache as still valid.
            dateFormatted?.let { date ->
                calendar.time = date
                calendar.add(Calendar.DAY_OF_MONTH, sessionFirebaseManager.daysToCacheStores())
            } ?: return false

            // For a last update on day D with 3 days set, this turns true once the current time
            // passes midnight at the start of D+3.
            return Date().after(calendar.time)
        } catch (illegalArgumentException: IllegalArgumentException) {
            // A bad argument is reported before falling through to false. A parse failure is not
            // reported.
            TrackingError.send(illegalArgumentException)
        } catch (parseException: ParseException) {
            // A stored date that cannot be parsed makes the result false.
        }

        return false
    }
}
