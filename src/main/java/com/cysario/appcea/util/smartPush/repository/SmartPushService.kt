/*
 * Retrofit endpoints behind SmartPushRepository, declared with absolute URLs that Retrofit uses in
 * place of any base URL.
 */
package com.cysario.appcea.util.smartPush.repository

import com.cysario.appcea.util.smartPush.domains.SmartPushModel
import com.cysario.appcea.util.smartPush.domains.SmartPushStoreModel
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

interface SmartPushService {

    /**
     * The contract's user argument goes out as the userName query. Retrofit leaves off any
     * parameter whose value is null.
     */
    @GET("https://mobile.shop.example/b2c-ecommerce/api/push/default")
    fun getPush(
        @Query("storeId") storeId: String?,
        @Query("userName") userName: String?
    ): Flowable<SmartPushModel>

    @GET("https://mobile.shop.example/b2c-store/api/v1/_store/")
    fun getStores(): Flowable<List<SmartPushStoreModel>>
}
