/*
 * Turns a "yyyy-MM-dd HH:mm:s" timestamp string into a dd/MM/yyyy date.
 */
package com.cysario.appcea.util

import android.annotation.SuppressLint

import java.text.SimpleDateFormat

class TimeUtil {
    companion object {
        @SuppressLint("SimpleDateFormat")
        fun formatHour(hour: String?): String {
            val hourFormatado = SimpleDateFormat("yyyy-MM-dd HH:mm:s")
            // Null input returns an empty string; text that doesn't parse makes parse throw
            // ParseException to the caller.
            val hourToFormat = hourFormatado.parse(hour ?: return "")
            val formattedHourRepresentation = SimpleDateFormat("dd/MM/yyyy")

            return  formattedHourRepresentation.format(hourToFormat) ?: ""

        }
    }
}
