/*
 * Retrofit declaration of the discount menu request. The absolute URL in @GET replaces the
 * builder's base URL.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.data.api

import com.cysario.appcea.domian.model.discount.DiscountMenu

import io.reactivex.Observable

import retrofit2.http.GET

interface HomeService {

    @GET("https://mobile.shop.example/b2c-store/api/v1/_store/_content/_menu")
    fun getDiscountBanner(): Observable<DiscountMenu>?
}
