/*
 * Fetches a CeaPay redirect from the presenter, then lets ceaPayUtils act on it.
 */
package com.cysario.appcea.ui.activity.showcase

internal suspend fun clickButtonThree(activity: ShowcaseActivity) {
    val redirect = activity.presenter.onCeaPayMenuClick()
    activity.ceaPayUtils.ceaPayRedirect(activity, redirect)
}
