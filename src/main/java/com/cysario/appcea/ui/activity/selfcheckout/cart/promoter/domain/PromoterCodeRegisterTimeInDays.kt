/*
 * Contract reporting how many days since the promoter code's registration.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.domain

interface PromoterCodeRegisterTimeInDays {
    suspend operator fun invoke(): Int
}
