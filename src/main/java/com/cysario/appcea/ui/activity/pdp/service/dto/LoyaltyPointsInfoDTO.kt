/*
 * Parcelable loyalty points holder; built without arguments, it has zero points, null texts and
 * fidelityOptIn false.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoyaltyPointsInfoDTO(
    val points: Int =  0,
    val desc: String? =  null,
    val descAndroid: String? =  null,
    val info: String? =  null,
    val fidelityOptIn: Boolean = false
) : Parcelable
