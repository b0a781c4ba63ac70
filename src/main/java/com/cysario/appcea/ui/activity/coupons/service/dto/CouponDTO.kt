/*
 * Holds one coupon from the list response; fields defaulting to null are nullable, all others are
 * declared non-null.
 */
package com.cysario.appcea.ui.activity.coupons.service.dto

data class CouponDTO(
    val id: String? = null,
    val title: String,
    val subtitle: String,
    val channel: Int? = null,
    val startDate: String? = null,
    val endDate: String,
    val code: String,
    val summary: String,
    val rules: String,
    val query: String? = null,
    val expiring: Boolean,
)
