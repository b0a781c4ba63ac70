/*
 * Parcelable UI model pairing a measure with its value, both strings.
 */
package com.cysario.appcea.feature.measureGuide.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeasurementValue(
    val measure: String,
    val value: String
) : Parcelable
