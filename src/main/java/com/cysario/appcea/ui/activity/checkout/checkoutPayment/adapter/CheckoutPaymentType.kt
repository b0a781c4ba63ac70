/*
 * Payment row kinds, each with a distinct Int that serves as the RecyclerView view type.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter

enum class CheckoutPaymentType(val type: Int) {
    TYPE_CREDIT_CARD(100),
    TYPE_CEA_CARD(101),
    TYPE_BANK_SLIP(102),
    TYPE_BANK_PIX(103),
    TYPE_CEA_PAY(104)
}
