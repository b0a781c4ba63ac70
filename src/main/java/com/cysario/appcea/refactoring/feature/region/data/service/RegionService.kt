/*
 * Declares the region feature's HTTP calls as a Retrofit interface: shipping simulation by zip
 * code, attaching an address to a checkout order form, listing the client's saved addresses and
 * looking up a postal code. Every method is a suspend call that returns the raw Retrofit Response,
 * so callers must check the status and body themselves.
 */
package com.cysario.appcea.refactoring.feature.region.data.service

import com.cysario.appcea.domian.model.AddressViewModel
import com.cysario.appcea.refactoring.feature.region.data.model.AvailableAddressListResponse
import com.cysario.appcea.refactoring.feature.region.data.model.CheckoutAddressItem
import com.cysario.appcea.refactoring.feature.region.data.model.PostalCodeItem
import com.cysario.appcea.refactoring.feature.region.data.model.SkuStates
import com.cysario.appcea.refactoring.feature.region.data.model.ZipCodeList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RegionService {

    /**
     * Because the annotation holds a full URL, Retrofit ignores the configured base URL; the zip
     * codes go as a JSON body and the reply is one state per SKU.
     */
    @POST("https://mobile.store.example/b2c-ecommerce/api/v3/_catalog/_region/simulateShipping")
    suspend fun simulateShipping(
        @Body zipCodeList: ZipCodeList
    ): Response<List<SkuStates>>

    /**
     * Retrofit substitutes and URL-encodes orderFormId into the path before sending the address
     * body.
     */
    @POST("https://mobile.store.example/b2c-ecommerce/api/v1/_checkout/_orderForm/{orderFormId}/_cart/_address")
    suspend fun addCardtAddressInOrderForm(
        @Path("orderFormId") orderFormId: String?,
        @Body addressViewModel: AddressViewModel
    ):  Response<ArrayList<CheckoutAddressItem>>

    @GET("https://mobile.store.example/b2c-profile/api/v1/_profile/_address")
    suspend fun getClientAddress(): Response<AvailableAddressListResponse>

    /**
     * The postal code becomes a path segment, so it is URL-encoded.
     */
    @GET("https://mobile.store.example/b2c-ecommerce/api/v1/_checkout/_postalCode/{postalCode}")
    suspend fun getPostalCode(@Path("postalCode") postalCode: String): Response<PostalCodeItem>
}
