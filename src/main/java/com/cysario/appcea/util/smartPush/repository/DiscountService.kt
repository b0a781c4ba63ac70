/*
 * Retrofit endpoints behind DiscountRepository. Every annotation holds an absolute URL, and
 * Retrofit uses such a URL as given instead of resolving it against the base URL.
 */
package com.cysario.appcea.util.smartPush.repository

import com.cysario.appcea.domian.model.discount.DiscountBanners
import com.cysario.appcea.domian.model.discount.DiscountMenu
import com.cysario.appcea.domian.model.discount.DiscountVoucher
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DiscountService {

    @GET("https://mobile.shop.example/b2c-content/api/v1/_banners/_group/access")
    fun getAccessBanners(): Flowable<List<DiscountBanners>>

    @GET("https://mobile.shop.example/b2c-store/api/v1/_store/_content/_menu")
    fun getMenuBanner(): Flowable<DiscountMenu>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null cpf sends the request
     * with no cpf at all.
     */
    @GET("https://mobile.shop.example/b2c-store/api/v1/_store/_benefit")
    fun getVoucher(
        @Query("cpf") cpf: String?
    ): Flowable<List<DiscountVoucher>>

    @GET("https://mobile.shop.example/b2c-content/api/v1/_banners/_group/voucher")
    fun getVoucherBanners(): Flowable<List<DiscountBanners>>

    /**
     * Uses the same path as getVoucher but with POST. The configured converter serializes the
     * DiscountCpf into the request body.
     */
    @POST("https://mobile.shop.example/b2c-store/api/v1/_store/_benefit")
    fun setVoucher(
        @Body cpf: DiscountCpf?
    ): Flowable<DiscountVoucher>

}
