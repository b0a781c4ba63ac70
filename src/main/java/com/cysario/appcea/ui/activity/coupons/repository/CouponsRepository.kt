/*
 * Fetches one page of coupons through the service, sending an API key taken from the search
 * feature settings.
 */
package com.cysario.appcea.ui.activity.coupons.repository

import br.com.pelnenia.core.remoteConfig.model.FeatureSearch
import com.cysario.appcea.ui.activity.coupons.service.CouponsService
import com.cysario.appcea.ui.activity.coupons.service.dto.CouponsDTO

class CouponsRepository(
    private val couponsService: CouponsService,
    private val featureSearch: FeatureSearch?,
) {
    /**
     * runCatching returns any exception thrown by the call as Result.failure; a null featureSearch
     * or settings sends an empty key.
     */
    suspend fun getCoupons(page: Int, onlyExpired: Boolean): Result<CouponsDTO> = runCatching {
        val apiKey = featureSearch?.settings?.apiKey.orEmpty()
        couponsService.getCoupons(
            page = page,
            onlyExpired = onlyExpired,
            apiKey = apiKey,
        )
    }
}
