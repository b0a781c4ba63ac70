/*
 * Two-value choice between the active and the expired coupon lists.
 */
package com.cysario.appcea.ui.activity.coupons

enum class CouponFilterSelected {
    ACTIVE_COUPONS, EXPIRED_COUPONS
}
