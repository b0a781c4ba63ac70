package com.cysario.appcea.refactoring.feature.ceapay.data.service

import com.cysario.appcea.refactoring.feature.ceapay.data.CeaPayUserStatusData
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Both headers are sent on every call; the Boolean goes out as its text form, "true" or "false".
 */
interface CeaPayUserStatusService {
    /**
     * @param header valor do header "x-cea-pay-timeout-status"
     * @param acceptEncoding valor do header "Accept-Encoding"
     */
    @GET("/digital-shop/cea-pay/v1/status")
    suspend fun getCeaPayUserStatus(
        @Header("x-cea-pay-timeout-status") header: Boolean,
        @Header("Accept-Encoding") acceptEncoding: String
    ): CeaPayUserStatusData
}
