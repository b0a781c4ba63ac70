/*
 * Parcelable state holding one required main payment method, optional other methods with their
 * title, and optional terms.
 */
package com.cysario.appcea.feature.paymentInfos.presentation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodsUiModel(
    val mainMethodInfo: PaymentInfoUiModel,
    val otherMethodsTitle: String?,
    val otherMethodsList: List<PaymentInfoUiModel>?,
    val termsText: String?
) : Parcelable
