/*
 * Turns payment-method responses into domain models. The top-level mapper assembles the main
 * method, the other methods and the navigation button. Each button goes through
 * ButtonResponse.toModel, which maps its analytics and, if there is one, its dialog. The dialog's
 * own mapper converts two button fields and the clicking-away analytics.
 */
package com.cysario.appcea.feature.paymentInfos.data.mapper

import com.cysario.appcea.feature.paymentInfos.data.response.AnalyticsResponse
import com.cysario.appcea.feature.paymentInfos.data.response.ButtonResponse
import com.cysario.appcea.feature.paymentInfos.data.response.DialogResponse
import com.cysario.appcea.feature.paymentInfos.data.response.PaymentInfoResponse
import com.cysario.appcea.feature.paymentInfos.data.response.PaymentMethodsResponse
import com.cysario.appcea.feature.paymentInfos.domain.model.AnalyticsModel
import com.cysario.appcea.feature.paymentInfos.domain.model.ButtonModel
import com.cysario.appcea.feature.paymentInfos.domain.model.DialogModel
import com.cysario.appcea.feature.paymentInfos.domain.model.PaymentInfoModel
import com.cysario.appcea.feature.paymentInfos.domain.model.PaymentMethodsModel

/**
 * A missing main payment method still yields a PaymentInfoModel, with empty type, title and
 * description and a null button, so mainMethodInfo is never null.
 */
fun PaymentMethodsResponse.toModel(): PaymentMethodsModel {
    // Other methods are mapped one-to-one in list order. Unlike the main method, their type, title
    // and description are copied without defaults, and each button stays null when absent.
    return PaymentMethodsModel(
        enabled = this.enable,
        navigationButton = this.settings.button.toModel(),
        mainMethodInfo = PaymentInfoModel(
            type = this.settings.mainPaymentMethod?.type ?: "",
            title = this.settings.mainPaymentMethod?.title ?: "",
            description = this.settings.mainPaymentMethod?.description ?: "",
            buttonModel = this.settings.mainPaymentMethod?.buttonResponse?.toModel(),
        ),
        otherMethodsTitle = this.settings.otherPaymentMethodsText,
        otherMethodsList = this.settings.otherPaymentMethods.map { otherPaymentMethod: PaymentInfoResponse ->
            PaymentInfoModel(
                type = otherPaymentMethod.type,
                title = otherPaymentMethod.title,
                description = otherPaymentMethod.description,
                buttonModel = otherPaymentMethod.buttonResponse?.toModel(),
            )
        },
        termsText = this.settings.termsText
    )
}

/**
 * A missing deeplink becomes an empty string, so callers must test for emptiness rather than null.
 * The dialog stays null when the response has none.
 */
fun ButtonResponse.toModel(): ButtonModel {
    return ButtonModel(
        title = this.title,
        deeplink = this.deeplink ?: "",
        analytics = this.analyticsResponse.toModel(),
        dialog = this.dialogResponse?.toModel()
    )
}

/**
 * Unlike the button mapper, both buttons and the clicking-away analytics are converted without
 * null checks, while title, description and screenView pass through unchanged.
 */
fun DialogResponse.toModel(): DialogModel {
    return DialogModel(
        title = this.title,
        description = this.description,
        cancelButton = this.cancelButtonResponse.toModel(),
        confirmButton = this.confirmButton.toModel(),
        clickingAwayAnalytics = this.canceledByClickingAway.toModel(),
        screenView = this.screenView
    )
}

/**
 * Copies label, action and category one-to-one, with no defaults or checks.
 */
fun AnalyticsResponse.toModel(): AnalyticsModel {
    return AnalyticsModel(
        label = this.label,
        action = this.action,
        category = this.category
    )
}
