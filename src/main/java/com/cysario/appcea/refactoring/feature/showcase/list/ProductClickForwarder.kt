/*
 * Passes a clicked position and Product to the activity's onProductClick, in the same argument
 * order it receives them.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import com.cysario.appcea.refactoring.feature.showcase.model.Product

class ProductClickForwarder(private val activity: ShowcaseActivityNew) : (Int, Product) -> Unit {
    override fun invoke(position: Int, product: Product) {
        activity.onProductClick(position, product)
    }
}
