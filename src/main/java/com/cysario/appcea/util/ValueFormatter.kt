package com.cysario.appcea.util

import java.math.BigDecimal
import java.math.RoundingMode

object ValueFormatter {

    /**
     * Rounds half up to the given number of decimal places, through the value's decimal text:
     * round(100.005, 2) gives 100.01 and round(33.333, 2) gives 33.33.
     */
    @JvmStatic
    fun round(value: Double, places: Int): Double =
        BigDecimal(value.toString()).setScale(places, RoundingMode.HALF_UP).toDouble()
}
