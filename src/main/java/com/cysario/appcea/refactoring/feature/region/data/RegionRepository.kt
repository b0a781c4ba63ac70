/*
 * Sends the region feature's address and shipping HTTP calls as suspending Retrofit requests and
 * returns the raw Response, so callers handle status codes and bodies. Each of the four methods
 * builds a new Retrofit instance with the same base URL, the coroutine call adapter, a Gson
 * converter and an HTTP client made from the current session headers. The headers are read inside
 * every call, so a change to them applies from the next request on. The injected session manager
 * supplies the cart's order form id for the address call.
 */
package com.cysario.appcea.refactoring.feature.region.data

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.cysario.appcea.Retrofit
import com.cysario.appcea.domian.model.AddressViewModel
import com.cysario.appcea.refactoring.feature.region.data.model.AvailableAddressListResponse
import com.cysario.appcea.refactoring.feature.region.data.model.CheckoutAddressItem
import com.cysario.appcea.refactoring.feature.region.data.model.PostalCodeItem
import com.cysario.appcea.refactoring.feature.region.data.model.SkuStates
import com.cysario.appcea.refactoring.feature.region.data.model.ZipCodeList
import com.cysario.appcea.refactoring.feature.region.data.service.RegionService
import com.cysario.appcea.refactoring.platform.network.SessionHeaders
import com.cysario.appcea.util.SessionManager
import ela.cea.app.common.base.BaseLiveDataRepository
import okhttp3.Headers.Companion.toHeaders
import org.koin.core.component.inject
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import java.util.ArrayList

class RegionRepository : BaseLiveDataRepository() {
    /**
     * Both fields are resolved lazily from Koin on first access, so the container must already
     * bind SessionHeaders and SessionManager before any request runs.
     */
    val headers: SessionHeaders by inject()
    val sessionManager: SessionManager by inject()

    /**
     * Attaches the given address to the current cart's order form, reading the order form id from
     * the session manager's cart when the call is made.
     */
    suspend fun addCardtAddressInOrderId(address: AddressViewModel): Response<ArrayList<CheckoutAddressItem>>{
        // The header map is copied into a mutable map and turned into OkHttp Headers for the
        // client helper.
        return retrofit2.Retrofit.Builder()
            .baseUrl("https://mobile.store.example/")
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(Retrofit.httpClientAndInterceptor(
                headers.get().toMutableMap().toHeaders()
            ))
            .build()
            .create(RegionService::class.java).addCardtAddressInOrderForm(orderFormId = sessionManager.getCart().orderFormId, addressViewModel = address)
    }

    /**
     * Passes no arguments to the service, so the request carries no user-specific values besides
     * the session headers on the client.
     */
    suspend fun getClientAddress(): Response<AvailableAddressListResponse>{
        return retrofit2.Retrofit.Builder()
            .baseUrl("https://mobile.store.example/")
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(Retrofit.httpClientAndInterceptor(
                headers.get().toMutableMap().toHeaders()
            ))
            .build()
            .create(RegionService::class.java).getClientAddress()
    }

    /**
     * Sends the postal code string as given, with no trimming or validation here.
     */
    suspend fun getPostalCode(postalCode: String): Response<PostalCodeItem>{
        return retrofit2.Retrofit.Builder()
            .baseUrl("https://mobile.store.example/")
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(Retrofit.httpClientAndInterceptor(
                headers.get().toMutableMap().toHeaders()
            ))
            .build()
            .create(RegionService::class.java).getPostalCode(postalCode = postalCode)
    }

    /**
     * Asks for a shipping simulation for the zip code list. An error status comes back inside the
     * Response for the caller to check.
     */
    suspend fun simulateShippping(zipCodeList: ZipCodeList): Response<List<SkuStates>>{
        return retrofit2.Retrofit.Builder()
            .baseUrl("https://mobile.store.example/")
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(Retrofit.httpClientAndInterceptor(
                headers.get().toMutableMap().toHeaders()
            ))
            .build()
            .create(RegionService::class.java).simulateShipping(zipCodeList = zipCodeList)
    }
}
