/*
 * Parcelable installment record with a count, a numeric value and an optional name, each
 * defaulting to zero or null.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstallmentsDTO(
    val numberOfInstallments: Int = 0,
    val value: Double = 0.0,
    val name: String? = null
): Parcelable
