/*
 * Holds the voucher's DiscountBannerResolution, which is required and cannot be null.
 */
package com.cysario.appcea.domian.model.discount

data class DiscountMenuTypes(val discountVoucher: DiscountBannerResolution)
