package com.cysario.appcea.refactoring.platform.util

import android.os.CountDownTimer

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CountDownUtil {

  private var endDateDay = "03/02/2020 21:00:00"
  private var mFormat = "yyyy-MM-dd'T'HH:mm:ss"

  private var countDownTimer: CountDownTimer? = null

  /**
   * set your end date
   * @param date new date format is ([mFormat]). set other format, use [setFormat]
   */
  fun setEndDate(date: String): CountDownUtil {
    this.endDateDay = date
    return this
  }

  /**
   * set your date format
   */
  fun setFormat(format: String):CountDownUtil {
    this.mFormat = format
    return this
  }

  /**
   * Each tick recomputes the gap to endDateDay from the clock, so the 20 s timer length only sets
   * how often it restarts.
   */
  fun apply(results: (CountDownData) -> Unit) {
    // set date counter at component view; the timer restarts itself when it finishes
    countDownTimer =
        object : CountDownTimer(
            20000L,
            1000L
        ) {
          override fun onTick(millisUntilFinished: Long) {
            val currentDate = Calendar.getInstance().time
            // endDateDay must match mFormat, or parse throws on the first tick.
            val difference = SimpleDateFormat(mFormat, Locale.getDefault())
                .parse(endDateDay).time - currentDate.time

            val minuteUnit = 60L
            val minutesInMilli = minuteUnit * 1000L
            val hoursInMilli = minuteUnit * minutesInMilli
            val daysInMilli = 24 * hoursInMilli

            // Example: 90,061,000 ms splits into 1 day, 1 hour, 1 minute and 1 second.
            val days = difference / daysInMilli
            val afterDays = difference % daysInMilli
            val hours = afterDays / hoursInMilli
            val afterHours = afterDays % hoursInMilli
            val min = afterHours / minutesInMilli
            val sec = afterHours % minutesInMilli / 1000L

            results.invoke(
                CountDownData(
                    days = parseIntDate(days),
                    hours = parseIntDate(hours),
                    minutes = parseIntDate(min),
                    seconds = parseIntDate(sec)
                )
            )
          }

          override fun onFinish() {
            countDownTimer?.start()
          }
        }.start()
  }

  /**
   * Pads values from 0 to 9 with a leading zero.
   */
  private fun parseIntDate(value: Long): String {
    // Negative values, once the end date has passed, get no padding and keep their minus sign.
    return if (value in 0..9) "0$value"
    else value.toString()
  }

  /**
   * call cancel for timer if necessary.
   */
  fun destroy() {
    countDownTimer?.cancel()
  }

  data class CountDownData(
      val days:String = "",
      val hours:String = "",
      val minutes:String = "",
      val seconds:String = ""
  )
}
