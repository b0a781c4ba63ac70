/*
 * Contract for checking whether the stored promoter code has expired.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.domain

interface HasPromoterSessionExpired {
    suspend operator fun invoke(): Boolean
}
