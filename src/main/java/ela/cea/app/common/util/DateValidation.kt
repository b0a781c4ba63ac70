package ela.cea.app.common.util

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat

object DateValidation {
  private val TAG = "DateValidation"

  @SuppressLint("SimpleDateFormat")
  fun validate(data: String): Boolean {
    val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy")
    // Strict parsing rejects dates like 31/02/2020 instead of rolling them over.
    sdf.isLenient = false
    try {
      sdf.parse(data)
      return true
    } catch (ex: ParseException) {
      // not a valid date
    }
    return false
  }
}
