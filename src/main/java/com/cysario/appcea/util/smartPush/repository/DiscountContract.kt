/*
 * Declares the discount data calls: the access and voucher banner lists, the menu banner, and
 * reading or setting a CPF's vouchers. Each result comes back as an RxJava Flowable.
 */
package com.cysario.appcea.util.smartPush.repository

import com.cysario.appcea.domian.model.discount.DiscountBanners
import com.cysario.appcea.domian.model.discount.DiscountMenu
import com.cysario.appcea.domian.model.discount.DiscountVoucher
import io.reactivex.Flowable

interface DiscountContract {
    fun getAccessBanners(): Flowable<List<DiscountBanners>>
    fun getMenuBanner(): Flowable<DiscountMenu>
    fun getVoucher(
        cpf: String
    ): Flowable<List<DiscountVoucher>>
    fun getVoucherBanners(): Flowable<List<DiscountBanners>>
    fun setVoucher(
        cpf: DiscountCpf
    ): Flowable<DiscountVoucher>
}
