/*
 * Records when a closable item was closed and how many hours it stays closed, with Gson keys taken
 * from the two private constants.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain

import com.google.gson.annotations.SerializedName

private const val CLOSE_CLICK_AT_ATTR = "closeClickAt"
private const val HOURS_BEFORE_REOPEN_ATTR = "hoursBeforeReopen"

data class BannerWideClosableItemRegister(
    @SerializedName(CLOSE_CLICK_AT_ATTR)
    val closeClickAt: Long,
    @SerializedName(HOURS_BEFORE_REOPEN_ATTR)
    val hoursBeforeReopen: Int
)
