/*
 * Paging data for a coupon response: page, totalItems and maxPage.
 */
package com.cysario.appcea.ui.activity.coupons.service.dto

data class CouponPageableDTO(
    val page: Int,
    val totalItems: Int,
    val maxPage: Int,
)
