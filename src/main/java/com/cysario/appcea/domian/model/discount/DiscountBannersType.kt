/*
 * Groups three optional banners; fields are var, so each can be replaced later.
 */
package com.cysario.appcea.domian.model.discount

data class DiscountBannersType(
    var discountVoucher: DiscountBanners?,
    var discountApp: DiscountBanners?,
    var discountVoucherUnavailable: DiscountBanners?
)
