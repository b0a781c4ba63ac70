/*
 * Implements DiscountContract by passing each call unchanged to a Retrofit DiscountService, so
 * callers get the service's own Flowables, errors included.
 */
package com.cysario.appcea.util.smartPush.repository

import com.cysario.appcea.domian.controller.UserController
import com.cysario.appcea.ui.activity.gamification.base.BaseRepository

class DiscountRepository : BaseRepository(), DiscountContract {

    /**
     * Created once, when the repository is built, using the loyalty headers read at that moment
     * from a new UserController.
     */
    val service: DiscountService =
        getRetrofit(UserController().getHeadersForLoyalty().toList())
            .create(DiscountService::class.java)

    override fun getAccessBanners() = service.getAccessBanners()

    override fun getMenuBanner() = service.getMenuBanner()

    override fun getVoucher(cpf: String) = service.getVoucher(cpf)

    override fun getVoucherBanners() = service.getVoucherBanners()

    override fun setVoucher(cpf: DiscountCpf) = service.setVoucher(cpf)

}
