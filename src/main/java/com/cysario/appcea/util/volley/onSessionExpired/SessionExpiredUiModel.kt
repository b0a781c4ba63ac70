/*
 * Holds the resource ids for a full-screen session-expired view, and the annotations let lint
 * check that each Int is a string or drawable resource.
 */
package com.cysario.appcea.util.volley.onSessionExpired

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SessionExpiredUiModel(
    @StringRes val toolbarTitle: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @DrawableRes val drawableResId: Int,
    @StringRes val buttonStartText: Int,
    @StringRes val buttonEndText: Int,
)
