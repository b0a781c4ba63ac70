/*
 * Combines a required main PaymentInfoModel with optional other methods; their title, their list
 * and the terms text are each nullable on their own.
 */
package com.cysario.appcea.feature.paymentInfos.domain.model

data class PaymentMethodsModel(
    val enabled: Boolean,
    val navigationButton: ButtonModel,
    val mainMethodInfo: PaymentInfoModel,
    val otherMethodsTitle: String?,
    val otherMethodsList: List<PaymentInfoModel>?,
    val termsText: String?
)
