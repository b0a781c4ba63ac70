/*
 * Suspending data contract that returns departments as a typed list and subcategories for a
 * department name untyped.
 */
package com.cysario.appcea.refactoring.feature.shop.data

import br.com.pelnenia.appb2c.data.repository.model.DataResult

interface ShopServiceDataContract {

    suspend fun getDepartments(): DataResult<List<DepartmentMenuItemData>>

    suspend fun getSubcategories(departmentName: String): DataResult<Any>
}
