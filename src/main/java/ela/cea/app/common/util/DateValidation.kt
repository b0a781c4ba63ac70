/*
 * Accepts only strings that parse completely as real dd/MM/yyyy dates.
 */
package ela.cea.app.common.util

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat

object DateValidation {
  private val TAG = "DateValidation"

  @SuppressLint("SimpleDateFormat")
  fun validate(data: String): Boolean {
    val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy")
    sdf.isLenient = false
    val pos = ParsePosition(0)
    val parsed = sdf.parse(data, pos)
    // Non-lenient parsing rejects 31/02/2020, and the index check rejects trailing text.
    return parsed != null && pos.index == data.length
  }
}
