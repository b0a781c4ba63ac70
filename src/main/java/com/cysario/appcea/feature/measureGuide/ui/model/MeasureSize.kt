/*
 * One size row: its attribute label and the measurement values shown beside it.
 */
package com.cysario.appcea.feature.measureGuide.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeasureSize(
    val attribute: String,
    val measurements: List<MeasurementValue>
) : Parcelable
