/*
 * Fetches the discount menu through a Retrofit client that is built on every read of
 * discountBanner. The client carries Rx, scalar and Gson converters and an HTTP client loaded with
 * the current session headers.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.data.api

import com.cysario.appcea.Retrofit
import com.cysario.appcea.domian.model.discount.DiscountMenu
import com.cysario.appcea.refactoring.platform.network.SessionHeaders

import io.reactivex.Observable

import okhttp3.Headers.Companion.toHeaders

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class HomeRepository : HomeContract, KoinComponent {

    val headers by inject<SessionHeaders>()

    override val discountBanner: Observable<DiscountMenu>?
        get() {
            // Because the whole client and service proxy are rebuilt on each access, whatever
            // SessionHeaders returns at that moment is sent. With the Rx adapter, the request runs
            // only when the returned Observable is subscribed. Converters are tried in the order
            // added, so scalars come before Gson.
            return retrofit2.Retrofit.Builder()
                .baseUrl("https://mobile.shop.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(Retrofit.httpClientAndInterceptor(headers.get().toMutableMap().toHeaders()))
                .build()
                .create(HomeService::class.java)
                .getDiscountBanner()
        }
}
