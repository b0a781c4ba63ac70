/*
 * Sets a DebouncingOnClickListener on the view; the default interval is zero milliseconds.
 */
@file:JvmName("DebouncingOnClickListenerKt")

package com.cysario.appcea.util

import android.view.View

fun View.setDebounceClick(intervalMillis: Long = 0, doClick: (v: View) -> Unit) {
    setOnClickListener(DebouncingOnClickListener(intervalMillis, doClick))
}
