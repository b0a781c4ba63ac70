/*
 * Numbers the checkout screens 1 to 5 in flow order. OTHER takes Int.MAX_VALUE, which puts it
 * above every numbered step.
 */
package com.cysario.appcea.util.tracking

enum class CheckoutScreenStep(val value: Int) {
    CART(1),
    DELIVERY_ADDRESS(2),
    DELIVERY_TYPE(3),
    PAYMENT_METHOD(4),
    REVISION(5),
    OTHER(Int.MAX_VALUE)
}
