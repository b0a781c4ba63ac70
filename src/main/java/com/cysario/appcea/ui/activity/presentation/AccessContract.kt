/*
 * Pairs the access screen's view callbacks with a presenter that fetches its banners and reports
 * either banner data or an error.
 */
package com.cysario.appcea.ui.activity.presentation

import com.cysario.appcea.domian.model.discount.DiscountBannersType
import com.cysario.appcea.util.CAContract

class AccessContract {

    interface View {
        fun loadData(banners: DiscountBannersType)
        fun onError()
    }

    interface Presenter : CAContract.Presenter {

        fun getBanners()
    }
}
