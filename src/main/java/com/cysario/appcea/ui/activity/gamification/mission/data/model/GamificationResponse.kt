/*
 * Groups a required Badge and Done with a voucher that may be null.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class GamificationResponse (
    val badge: Badge,
    val done: Done,
    val voucher: Voucher?
): Serializable
