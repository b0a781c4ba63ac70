/*
 * Reads the paymentMethodsInfo remote config string, parses it once with Gson into a response
 * object, and maps that object to a domain model on each call.
 */
package com.cysario.appcea.feature.paymentInfos.data.repository

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.feature.paymentInfos.data.mapper.toModel
import com.cysario.appcea.feature.paymentInfos.data.response.PaymentMethodsResponse
import com.cysario.appcea.feature.paymentInfos.domain.model.PaymentMethodsModel

class PaymentMethodInfoRepositoryImpl(val remoteConfig: FirebaseRemoteConfigProvider) :
    PaymentMethodInfoRepository {

    /**
     * Lazy, so parsing runs on first access and the result is reused afterward; later remote
     * config changes are not picked up.
     */
    private val paymentMethod: PaymentMethodsResponse? by lazy {
        val typePaymentMethodInfo = object : TypeToken<PaymentMethodsResponse>() {}.type
        Gson().fromJson(
            remoteConfig.getString("paymentMethodsInfo"), typePaymentMethodInfo
        )
    }

    override fun getPaymentMethodInfo() = paymentMethod?.toModel()
}
