/*
 * Holds one range's sizes, guide image URL and type text. It is Parcelable so it can travel in
 * fragment arguments.
 */
package com.cysario.appcea.feature.measureGuide.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeasureRange(
    val range: String,
    val sizes: List<MeasureSize>,
    val measureGuideUrl: String,
    val measureTypeInfo: String
) : Parcelable
