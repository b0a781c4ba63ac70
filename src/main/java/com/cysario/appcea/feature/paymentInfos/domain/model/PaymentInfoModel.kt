/*
 * Describes one payment entry; buttonModel is nullable, so users of this model must handle a
 * missing button.
 */
package com.cysario.appcea.feature.paymentInfos.domain.model

data class PaymentInfoModel(
    val type: String,
    val title: String,
    val description: String,
    val buttonModel: ButtonModel?
)
