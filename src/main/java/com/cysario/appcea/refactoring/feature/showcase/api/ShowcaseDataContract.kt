/*
 * Defines the source of paged showcase products: one call turns a query, selected filters, sort
 * and origin into a flow of pages.
 */
package com.cysario.appcea.refactoring.feature.showcase.api

import androidx.paging.PagingData

import com.cysario.appcea.domian.model.wishlist.Wishlist
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.model.Product
import com.cysario.appcea.refactoring.feature.showcase.model.ResponseShowcase
import com.cysario.appcea.refactoring.feature.showcase.model.Sort
import com.cysario.appcea.refactoring.feature.showcase.refine.model.Filter

import kotlinx.coroutines.flow.Flow

interface ShowcaseDataContract {
    /**
     * responseListener receives each page's totals, filters and sort options apart from the
     * product flow; promoterCode defaults to empty.
     */
    fun getPagingProduct(
        query: String,
        filters: List<Filter>,
        responseListener: (ResponseShowcase) -> Unit,
        wishList: Wishlist?,
        sort: Sort?,
        cookie: String?,
        dataOrigin: DataOrigin,
        promoterCode: String = "",
        isVtex: Boolean
    ): Flow<PagingData<Product>>
}
