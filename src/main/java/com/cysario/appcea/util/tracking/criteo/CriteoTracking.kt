/*
 * Sends Criteo shopping events through one EventService held by each instance. Construction sets
 * the country and language and, when the session reports a logged-in user, adds that user's token
 * and email; every later send uses this service. The basket, transaction, list and product views
 * turn domain models into Criteo product objects priced in BRL, while the home view sends an event
 * with no payload.
 */
package com.cysario.appcea.util.tracking.criteo

import android.content.Context

import com.criteo.events.BasketViewEvent
import com.criteo.events.EventService
import com.criteo.events.HomeViewEvent
import com.criteo.events.ProductListViewEvent
import com.criteo.events.ProductViewEvent
import com.criteo.events.TransactionConfirmationEvent
import com.criteo.events.product.BasketProduct
import com.criteo.events.product.Product
import com.cysario.appcea.domian.model.ProductsViewModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.detail.Item
import com.cysario.appcea.domian.model.detail.ProductDetail
import com.cysario.appcea.util.SessionManager

import java.util.Currency

class CriteoTracking(mContext: Context) : CriteoTrackingContract {

    var criteoEventService = EventService(mContext)

    init {
        criteoEventService.setCountry("BR")
        criteoEventService.setLanguage("pt")
        // The customer id and email are read only once, here, so a login after construction does
        // not reach this service.
        if(SessionManager.getInstance(mContext)?.isLoggedIn() == true) {
            val user  = SessionManager.getInstance(mContext)?.getUser()
            criteoEventService.setCustomerId(user?.userToken)
            criteoEventService.setEmail(user?.email)
        }
    }

    override fun basket(cart: CartModel) {
        var ArrayProducts = ArrayList<BasketProduct>()
        // Null items leave the list empty, and an empty basket event is still sent; map is used
        // only for the add it performs on each item.
        cart.items?.map {
            ArrayProducts.add(BasketProduct(it.productId.toString(), it.price, it.quantity))
        }
        val basket = BasketViewEvent(ArrayProducts)
        basket.setCurrency(Currency.getInstance("BRL"))
        criteoEventService.send(basket)

    }

    override fun transaction(cart: CartModel) {
        var ArrayProducts = ArrayList<BasketProduct>()
        cart.items?.map {
            ArrayProducts.add(BasketProduct(it.productId.toString(), it.price, it.quantity))
        }
        // The cart's order id identifies the confirmed transaction.
        val basket = TransactionConfirmationEvent(cart.orderId, ArrayProducts)
        basket.setCurrency(Currency.getInstance("BRL"))
        criteoEventService.send(basket)

    }

    override fun viewHome() {
        criteoEventService.send(HomeViewEvent())
    }

    override fun viewList(products: List<ProductsViewModel>) {
        var ArrayProducts = ArrayList<Product>()
        products.map {
            ArrayProducts.add(Product(it.getProductId().toString(), it.getPrice()))
        }
        val list = ProductListViewEvent(ArrayProducts)
        list.setCurrency(Currency.getInstance("BRL"))
        criteoEventService.send(list)

    }

    override fun viewProduct(product: ProductDetail, item: Item?) {
        var price = 0.0
        // The price comes from the given item, then from the first available item, and otherwise
        // stays 0.0; for example, a null item and a first available item priced 59.9 send 59.9.
        when {
            item != null -> price = item.priceItem
            product.firstAvailableItem() != null -> price = product.firstAvailableItem()!!.priceItem
        }
        val productObj = ProductViewEvent(product.getId(), price)
        productObj.setCurrency(Currency.getInstance("BRL"))
        criteoEventService.send(productObj)

    }
}
