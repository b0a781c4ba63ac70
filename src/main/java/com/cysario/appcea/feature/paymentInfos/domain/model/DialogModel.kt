/*
 * Holds dialog text with two ButtonModels, and each button may hold another DialogModel, so
 * dialogs can nest.
 */
package com.cysario.appcea.feature.paymentInfos.domain.model

data class DialogModel(
    val title: String,
    val description: String,
    val cancelButton: ButtonModel,
    val confirmButton: ButtonModel,
    val clickingAwayAnalytics: AnalyticsModel,
    val screenView: String
)
