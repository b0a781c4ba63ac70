/*
 * Holds the string resource ids for the session-expired bottom sheet's title, body and two button
 * labels; each is resolved with getString when the sheet is built.
 */
package com.cysario.appcea.util.volley.onSessionExpired

import androidx.annotation.StringRes

data class SessionExpiredBottomSheetModel(
    @StringRes
    val title: Int,
    @StringRes
    val content: Int,
    @StringRes
    val buttonLeftText: Int,
    @StringRes
    val buttonRightText: Int
)
