/*
 * Holds the payment method codes as string constants and turns a code into a lowercase label.
 * convert compares the input against each constant and returns its label. A null input gives an
 * empty string, and any unmatched code gives "no_identification".
 */
package com.cysario.appcea.domian.model.checkout

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class PaymentTypeClass {
    /**
     * Only these three constants pass the lint check. The other codes are still valid inputs to
     * convert.
     */
    @StringDef(MASTERCARD, VISA, CREDIT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PaymentType

    companion object {
        const val MASTERCARD = "4"
        const val VISA = "2"
        const val DINERS = "3"
        const val ELO = "9"
        const val HIPER = "8"
        const val CREDIT = "200"
        const val BANK_SLIP = "6"
        const val PIX = "125"
        const val GIFT = "16"
        const val CEA_PAY = "403"
        const val CARTAO_CEA = "401"

        /**
         * Example: convert("403") matches CEA_PAY and returns "cea_pay". BANK_SLIP maps to
         * "boleto". convert("7") matches no constant and returns "no_identification".
         */
        fun convert(paymentType: String?): String {
            var convertedPayment = ""
            when (paymentType) {
                MASTERCARD -> {
                    convertedPayment = "mastercard"
                }

                VISA -> {
                    convertedPayment = "visa"
                }

                DINERS -> {
                    convertedPayment = "diners"
                }

                ELO -> {
                    convertedPayment = "elo"
                }

                HIPER -> {
                    convertedPayment = "hiper"
                }

                PIX -> {
                    convertedPayment = "pix"
                }

                GIFT -> {
                    convertedPayment = "gift"
                }

                CEA_PAY -> {
                    convertedPayment = "cea_pay"
                }

                CARTAO_CEA -> {
                    convertedPayment = "cartao_cea"
                }

                CREDIT -> {
                    convertedPayment = "credit"
                }

                BANK_SLIP -> {
                    convertedPayment = "boleto"
                }

                // A null input is kept apart from unknown codes by returning an empty string.
                null -> {
                    convertedPayment = ""
                }

                else -> {
                    convertedPayment = "no_identification"
                }
            }
            return convertedPayment

        }


    }
}
