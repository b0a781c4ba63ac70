/*
 * States the coupons screen can receive: a page of coupons with flags for filter change and last
 * page plus an optional message, or an error naming the call that failed.
 */
package com.cysario.appcea.ui.activity.coupons

import com.cysario.appcea.ui.activity.coupons.model.CouponModel

sealed interface CouponsViewState {
    data class ShowCoupons(
        val coupons: List<CouponModel>,
        val isChangingFilter: Boolean,
        val isLastPage: Boolean,
        val errorMessage: String?
    ) : CouponsViewState

    data class Error(
        val message: String,
        val endpoint: String,
    ) : CouponsViewState
}
