/*
 * Forwards each paged product flow to the activity's loadProductsObserver; the flow itself is
 * handed over and is not collected here.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import androidx.paging.PagingData

import com.cysario.appcea.refactoring.feature.showcase.model.Product

import kotlinx.coroutines.flow.Flow

class ShowcaseLoadProductsObserver(
    private val receiver: ShowcaseActivityNew
) : (Flow<PagingData<Product>>) -> Unit {
    override fun invoke(products: Flow<PagingData<Product>>) {
        receiver.loadProductsObserver(products)
    }
}
