/*
 * Contract for loading coupons for the selected filter, returned as a Result.
 */
package com.cysario.appcea.ui.activity.coupons.usecase

import com.cysario.appcea.ui.activity.coupons.CouponFilterSelected
import com.cysario.appcea.ui.activity.coupons.model.CouponsModel

interface GetCouponsUseCase {

    /**
     * With isChangingFilter true, an already loaded list is returned instead of fetching another
     * page.
     */
    suspend operator fun invoke(filterSelected: CouponFilterSelected, isChangingFilter: Boolean = false): Result<CouponsModel>
}
