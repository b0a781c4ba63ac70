/*
 * Exception whose message is always the fixed text "Coupons Error".
 */
package com.cysario.appcea.ui.activity.coupons.usecase

class CouponsException: Exception() {
    override val message: String = "Coupons Error"
}
