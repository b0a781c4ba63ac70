/*
 * Describes a button; dialog is optional and is null when it is not passed.
 */
package com.cysario.appcea.feature.paymentInfos.domain.model

data class ButtonModel(
    val title: String,
    val deeplink: String,
    val analytics: AnalyticsModel,
    val dialog: DialogModel? = null
)
