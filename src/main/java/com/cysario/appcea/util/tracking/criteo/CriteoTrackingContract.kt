/*
 * Declares the Criteo tracking calls for basket, transaction, home, list and product views.
 */
package com.cysario.appcea.util.tracking.criteo

import com.cysario.appcea.domian.model.ProductsViewModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.detail.Item
import com.cysario.appcea.domian.model.detail.ProductDetail

interface CriteoTrackingContract {
    fun basket(cart: CartModel)
    fun transaction(cart: CartModel)
    fun viewHome()
    fun viewList(products: List<ProductsViewModel>)
    /**
     * Callers may leave out item; the implementation then prices from the first available item.
     */
    fun viewProduct(product: ProductDetail, item: Item? = null)

}
