/*
 * One page of coupons, a flag telling whether it is the last page, and an optional message.
 */
package com.cysario.appcea.ui.activity.coupons.model

data class CouponsModel(val coupons: List<CouponModel>, val isLastPage: Boolean, val message: String? = null)
