/*
 * Holds the coupon shown in a bottom sheet as read-only LiveData, along with a code callback and
 * the screen the sheet came from. Until loadData runs, the callback does nothing and the screen is
 * NONE.
 */
package com.cysario.appcea.ui.activity.coupons.bottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysario.appcea.ui.activity.coupons.CouponEventScreen
import com.cysario.appcea.ui.activity.coupons.model.CouponModel

class CouponBottomSheetViewModel : ViewModel() {

    private val _uiModel = MutableLiveData<CouponModel>()
    val uiModel: LiveData<CouponModel>
        get() = _uiModel

    var buttonAction: (couponCode: String) -> Unit = {}

    var lastScreenName: CouponEventScreen = CouponEventScreen.NONE

    fun loadData(data: CouponModel, callback: (couponCode: String) -> Unit, lastScreenEvent: CouponEventScreen) {
        buttonAction = callback
        lastScreenName = lastScreenEvent
        // Set last, so observers reacting to the new coupon already see the matching callback and
        // screen name.
        _uiModel.value = data
    }
}
