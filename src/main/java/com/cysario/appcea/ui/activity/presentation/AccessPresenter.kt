/*
 * Loads access-screen banners from DiscountRepository on an IO thread and hands them to the view
 * on the main thread. Each result is sorted by banner name into a DiscountBannersType. It is then
 * filtered by remote feature flags, a session setting and location permission before loadData is
 * called. Any error in the stream becomes onError.
 */
package com.cysario.appcea.ui.activity.presentation

import android.content.Context

import com.cysario.appcea.domian.model.discount.DiscountBanners
import com.cysario.appcea.domian.model.discount.DiscountBannersType
import com.cysario.appcea.util.CustomLocation
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.smartPush.repository.DiscountRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AccessPresenter(
        val view: AccessContract.View,
        val context: Context
) : AccessContract.Presenter {

    private val repository = DiscountRepository()
    /**
     * Holds the banner subscription started by getBanners.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getBanners() {
        // subscribeOn moves the repository work to the IO scheduler even though it comes after
        // observeOn. Results and errors are handled on the main thread.
        compositeDisposable.add(
                repository.getAccessBanners()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(::forwardBannersResult, ::forwardBannersError)
        )
    }

    private fun forwardBannersResult(discountBanners: List<DiscountBanners>) {
        val discountVoucherTypeBanners = DiscountBannersType(null, null, null)
        // Names must match exactly. A repeated name overwrites the earlier banner, and unknown
        // names are ignored.
        discountBanners.forEach { banner ->
            if (banner.name.contentEquals("discountVoucher"))
                discountVoucherTypeBanners.discountVoucher = banner
            if (banner.name.contentEquals("discountApp"))
                discountVoucherTypeBanners.discountApp = banner
            if (banner.name.contentEquals("discountVoucherUnavailable"))
                discountVoucherTypeBanners.discountVoucherUnavailable = banner
        }
        // The voucher banner is kept only when the discount flag is on and either the pilot flag
        // is off, or the pilot flag is on with showDiscountInsideStore true and location
        // permission granted. The app banner is always kept, and the third slot is always null.
        // For example, with discount on, pilot on and no location permission, only discountApp
        // reaches the view, so the activity shows one page.
        if (SessionFirebaseManager.getInstance(context).isFeatureDiscountEnabled()) {
            if (SessionFirebaseManager.getInstance(context).isFeatureDiscountPilotoEnabled()) {
                if (SessionManager.getInstance(context).showDiscountInsideStore()
                        && CustomLocation.newInstance(context).hasPermissionToAccessLocation()) {
                    view.loadData(
                            DiscountBannersType(
                                    discountVoucherTypeBanners.discountVoucher,
                                    discountVoucherTypeBanners.discountApp,
                                    null
                            )
                    )
                } else {
                    view.loadData(
                            DiscountBannersType(
                                    null,
                                    discountVoucherTypeBanners.discountApp,
                                    null
                            )
                    )
                }
            } else {
                view.loadData(
                        DiscountBannersType(
                                discountVoucherTypeBanners.discountVoucher,
                                discountVoucherTypeBanners.discountApp,
                                null
                        )
                )
            }
        } else {
            view.loadData(
                    DiscountBannersType(
                            null,
                            discountVoucherTypeBanners.discountApp,
                            null
                    )
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun forwardBannersError(error: Throwable) {
        view.onError()
    }

    override fun start(isOnResume: Boolean?) {

    }
}
