/*
 * Accepts text only when it is non-null, non-empty and wholly matches Android's email pattern.
 */
package com.cysario.appcea.refactoring.platform.validation

import android.text.TextUtils
import android.util.Patterns

fun isValidEmail(target: CharSequence?): Boolean {
    return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
}
