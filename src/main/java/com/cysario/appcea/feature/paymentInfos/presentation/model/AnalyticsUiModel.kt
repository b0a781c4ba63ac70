/*
 * Holds an analytics label, action and category as one parcelable value.
 */
package com.cysario.appcea.feature.paymentInfos.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalyticsUiModel(
    val label: String,
    val action: String,
    val category: String
) : Parcelable
