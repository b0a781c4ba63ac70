/*
 * Pairs a button's title and deeplink with its analytics and an optional dialog, all parcelable
 * together.
 */
package com.cysario.appcea.feature.paymentInfos.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ButtonUiModel(
    val title: String,
    val deeplink: String,
    val analytics: AnalyticsUiModel,
    val dialog: DialogUiModel? = null
) : Parcelable
