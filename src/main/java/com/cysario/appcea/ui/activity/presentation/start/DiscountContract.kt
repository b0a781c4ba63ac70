/*
 * Defines the view and presenter pair for the discount screen. The presenter fetches vouchers and
 * banners and navigates home. The view receives voucher lists, banners or error messages.
 */
package com.cysario.appcea.ui.activity.presentation.start

import com.cysario.appcea.domian.model.discount.DiscountBannersType
import com.cysario.appcea.domian.model.discount.DiscountVoucher
import com.cysario.appcea.util.CAContract

interface DiscountContract {
    interface View {
        fun loadVoucher(voucher: List<DiscountVoucher>)
        fun loadBanners(banners: DiscountBannersType)
        fun onError(message: String?)
    }

    interface Presenter : CAContract.Presenter{
        fun getVoucher()
        fun goToHome()
        fun getBanners()
        fun onDispose()
    }
}
