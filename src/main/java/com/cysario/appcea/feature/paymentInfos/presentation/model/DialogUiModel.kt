/*
 * Describes a dialog's title and description, its cancel and confirm buttons, the analytics for
 * clicking away, and a screen view string.
 */
package com.cysario.appcea.feature.paymentInfos.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogUiModel(
    val title: String,
    val description: String,
    val cancelButton: ButtonUiModel,
    val confirmButton: ButtonUiModel,
    val clickingAwayAnalytics: AnalyticsUiModel,
    val screenView: String
) : Parcelable
