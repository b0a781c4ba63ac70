/*
 * Response body of the coupon call, holding the coupon list, a message and paging data.
 */
package com.cysario.appcea.ui.activity.coupons.service.dto

data class CouponsDTO(
    val coupons: List<CouponDTO>,
    val message: String,
    val pageable: CouponPageableDTO,
)
