/*
 * Payment type strings that the mapper compares to choose each icon.
 */
package com.cysario.appcea.feature.paymentInfos.presentation.model

enum class PaymentTypeEnum(val type: String?) {
   PAY("pay"),
   PIX("pix"),
   CREDIT("credit-card"),
   CEA_CARD("cea-card"),
   BANK_SLIP("bank-slip")
}
