package com.cysario.appcea.refactoring.platform.extension

import android.net.Uri
import com.cysario.appcea.util.Validator

/**
 * True only when the "sc" query parameter parses as the integer 3; null, missing or non-numeric
 * values give false.
 */
fun String?.isPreSaleChannel3(): Boolean {
    try {
        val status = Uri.parse(this).getQueryParameter("sc")?.toInt()

        return status == 3
    } catch (exception: Exception) {
        return false
    }
}

// Logging is disabled.
fun String.printLog() {
}

/**
 * The app's password rule (Validator.PASSWORD_REGEX, no leading or trailing whitespace).
 */
fun String.isValidPasswordFormat(): Boolean = Validator.isValidPassword(this)
