package com.cysario.appcea.util

import android.net.Uri

fun Uri.isValidDeeplink(): Boolean {
    // Any scheme starting with "appcea" passes, for example "appceax". The host must be non-empty.
    return scheme?.startsWith("appcea") == true && !host.isNullOrEmpty()
}
