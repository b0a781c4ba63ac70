/*
 * Converts the domain payment-methods model into its Parcelable UI form, field by field. The main
 * method and each other method become a PaymentInfoUiModel in the same way, gaining an icon
 * resolved from the type string. Buttons, dialogs and analytics convert through their own
 * toUiModel overloads, and null optional values stay null.
 */
package com.cysario.appcea.feature.paymentInfos.presentation.model.mapper

import androidx.annotation.IntegerRes

import com.cysario.appcea.R
import com.cysario.appcea.feature.paymentInfos.domain.model.AnalyticsModel
import com.cysario.appcea.feature.paymentInfos.domain.model.ButtonModel
import com.cysario.appcea.feature.paymentInfos.domain.model.DialogModel
import com.cysario.appcea.feature.paymentInfos.domain.model.PaymentMethodsModel
import com.cysario.appcea.feature.paymentInfos.presentation.model.AnalyticsUiModel
import com.cysario.appcea.feature.paymentInfos.presentation.model.ButtonUiModel
import com.cysario.appcea.feature.paymentInfos.presentation.model.DialogUiModel
import com.cysario.appcea.feature.paymentInfos.presentation.model.PaymentInfoUiModel
import com.cysario.appcea.feature.paymentInfos.presentation.model.PaymentMethodsUiModel
import com.cysario.appcea.feature.paymentInfos.presentation.model.PaymentTypeEnum

/**
 * Gives a drawable id only when the string exactly equals an enum type value. For example, "pix"
 * gives R.drawable.ic_pix, while null, an unknown type or other casing such as "PIX" gives null.
 */
@IntegerRes
private fun String?.getIcon(): Int? = when (this) {
    PaymentTypeEnum.PAY.type -> R.drawable.ic_cea_pay_grey
    PaymentTypeEnum.PIX.type -> R.drawable.ic_pix
    PaymentTypeEnum.CREDIT.type -> R.drawable.ic_credit_card
    PaymentTypeEnum.CEA_CARD.type -> R.drawable.ic_cea_card
    PaymentTypeEnum.BANK_SLIP.type -> R.drawable.ic_bank_slip
    else -> null
}

fun PaymentMethodsModel.toUiModel(): PaymentMethodsUiModel = PaymentMethodsUiModel(
    mainMethodInfo = PaymentInfoUiModel(
        icon = mainMethodInfo.type.getIcon(),
        type = mainMethodInfo.type,
        title = mainMethodInfo.title,
        description = mainMethodInfo.description,
        buttonModel = mainMethodInfo.buttonModel?.toUiModel()
    ),
    otherMethodsTitle = otherMethodsTitle,
    otherMethodsList = otherMethodsList?.map {
        // Same mapping as the main method. A null list stays null, and an empty list maps to an
        // empty list.
        PaymentInfoUiModel(
            icon = it.type.getIcon(),
            type = it.type,
            title = it.title,
            description = it.description,
            buttonModel = it.buttonModel?.toUiModel()
        )
    },
    termsText = termsText
)

/**
 * Analytics is always converted, while a missing dialog stays null.
 */
fun ButtonModel.toUiModel(): ButtonUiModel = ButtonUiModel(
    title = title,
    deeplink = deeplink,
    analytics = analytics.toUiModel(),
    dialog = dialog?.toUiModel()
)

/**
 * Both buttons and clickingAwayAnalytics are converted without null checks, and screenView passes
 * through unchanged.
 */
fun DialogModel.toUiModel(): DialogUiModel = DialogUiModel(
    title = title,
    description = description,
    cancelButton = cancelButton.toUiModel(),
    confirmButton = confirmButton.toUiModel(),
    clickingAwayAnalytics = clickingAwayAnalytics.toUiModel(),
    screenView = screenView
)

fun AnalyticsModel.toUiModel() = AnalyticsUiModel(
    label = label,
    action = action,
    category = category
)
