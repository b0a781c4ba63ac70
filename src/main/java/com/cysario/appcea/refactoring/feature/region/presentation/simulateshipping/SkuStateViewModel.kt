/*
 * Loads per-SKU shipping simulations for a zip code from the region repository and caches the last
 * non-empty answer in memory. getSimulateShipping either replays that cache or starts a load. A
 * non-empty response fills the cache through storeList, and an empty one wipes it. Results reach
 * the caller through a callback, where null means invalid input or a failed request.
 */
package com.cysario.appcea.refactoring.feature.region.presentation.simulateshipping

import com.cysario.appcea.refactoring.feature.region.data.RegionRepository
import com.cysario.appcea.refactoring.feature.region.data.model.SkuStates
import com.cysario.appcea.refactoring.feature.region.data.model.ZipCodeList
import com.cysario.appcea.refactoring.platform.base.BaseViewModel
import ela.cea.app.common.util.extension.isNullOrEmpty
import org.koin.core.component.inject

class SkuStateViewModel : BaseViewModel() {

    private val repository: RegionRepository by inject()

    /**
     * Stays null until the first non-empty response and is shared by every later request,
     * whichever zip code produced it.
     */
    private var skuStatesCache: MutableList<SkuStates>? = null

    private fun simulateShippingLoad(
        zipCode: ZipCodeList,
        result: (List<SkuStates>?) -> Unit
    ) {
        // Without a postal code or items, no request is made and the callback gets null.
        if (!zipCode.postalCode.isNullOrEmpty() && zipCode.items.isNotEmpty()) launchDataLoad {
            repository.simulateShippping(zipCode).also { response ->
                if (response.isSuccessful) {
                    val skuStateList = response.body()?.toMutableList() ?: mutableListOf()

                    // A missing or empty body becomes one unavailable, zero-priced entry per
                    // requested item (items [a, b] give two placeholders), and the cache is
                    // dropped so placeholders are never replayed.
                    if (response.body().isNullOrEmpty()) {
                        skuStateList.addAll(zipCode.items.map {
                            SkuStates(
                                itemId = it,
                                price = 0.0,
                                available = false
                            )
                        })
                        clearCache()
                    } else {
                        storeList(skuStateList)
                    }
                    result(skuStateList)
                } else
                    result(null)
            }
        } else result(null)
    }

    private fun storeList(list: List<SkuStates>?){
        // Copies the entries into the cache's own list. A null list leaves an empty cache.
        if (!skuStatesCache.isNullOrEmpty()) {
            skuStatesCache?.let { cache ->
                cache.clear()
                if (list != null) {
                    cache.addAll(list)
                }

            }
        } else {
            skuStatesCache = mutableListOf()
            skuStatesCache?.let { cache ->
                if (list != null) {
                    cache.addAll(list)
                }

            }
        }
    }

    fun clearCache() {
        skuStatesCache = null
    }

    fun getSimulateShipping(zipCodeList: ZipCodeList, result: (List<SkuStates>?) -> Unit) {
        // The cache is replayed only for requests with more than one item, so a single-item
        // request always reloads.
        if (skuStatesCache != null && zipCodeList.items.size > 1)
            result(skuStatesCache)
        else
            return simulateShippingLoad(zipCodeList, result)
    }
}
