/*
 * Parcelable UI model for a measure table: its ranges plus three descriptive text fields.
 */
package com.cysario.appcea.feature.measureGuide.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeasureTable(
    val ranges: List<MeasureRange>,
    val measureDescription: String,
    val measureTypeInfo: String,
    val devolutionInfo: String
) : Parcelable
