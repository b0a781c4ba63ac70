/*
 * One coupon's display data, also usable as a list row; query defaults to null and both expiry
 * flags default to false.
 */
package com.cysario.appcea.ui.activity.coupons.model

data class CouponModel(
    val title: String,
    val subtitle: String,
    val endDate: String,
    val code: String,
    val summary: String,
    val rules: String,
    val query: String? = null,
    val isExpiring: Boolean = false,
    val isExpired: Boolean = false
) : CouponsAdapterItems()
