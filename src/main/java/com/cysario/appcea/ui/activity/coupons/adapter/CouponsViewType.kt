/*
 * Row kinds for the coupon list; the adapter uses their ordinals as view types.
 */
package com.cysario.appcea.ui.activity.coupons.adapter

enum class CouponsViewType {
    LOADING,
    COUPON,
    LOAD_MORE
}
