/*
 * Retrofit endpoints for the shop menus, which return raw Response objects so the repository can
 * inspect status and body.
 */
package com.cysario.appcea.refactoring.feature.shop.api

import com.cysario.appcea.refactoring.feature.shop.data.CategoriesResponse
import com.cysario.appcea.refactoring.feature.shop.data.DepartmentMenuItemData

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ShopService {
    /**
     * Appending a department segment to the menus path returns that department's categories, and
     * Retrofit URL-encodes the value by default.
     */
    @GET("content/v2/menus/{departmentName}")
    suspend fun getCategories(
        @Path("departmentName") departmentName: String,
    ): Response<CategoriesResponse>

    @GET("content/v2/menus")
    suspend fun getDepartments(): Response<List<DepartmentMenuItemData>>
}
