/*
 * Adapts ShopService to ShopServiceDataContract by running each call inside apiRequest from
 * SafeRequest, which turns the Retrofit Response into the DataResult that ShopListViewModel
 * switches on.
 */
package com.cysario.appcea.refactoring.feature.shop.api

import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.utils.SafeRequest

import com.cysario.appcea.refactoring.feature.shop.data.CategoriesResponse
import com.cysario.appcea.refactoring.feature.shop.data.DepartmentMenuItemData
import com.cysario.appcea.refactoring.feature.shop.data.ShopServiceDataContract

class ShopRepository(
    private val service: ShopService,
) : SafeRequest(),
    ShopServiceDataContract {
    override suspend fun getDepartments(): DataResult<List<DepartmentMenuItemData>> {
        return apiRequest { service.getDepartments() }
    }

    /**
     * The department name is passed through unchanged and becomes the path segment of the
     * categories request.
     */
    override suspend fun getSubcategories(departmentName: String): DataResult<CategoriesResponse> {
        return apiRequest { service.getCategories(departmentName) }
    }
}
