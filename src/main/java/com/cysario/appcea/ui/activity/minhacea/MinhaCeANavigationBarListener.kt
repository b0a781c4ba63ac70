/*
 * Callback the navigation bar fragment implements to handle unlinking a promoter.
 */
package com.cysario.appcea.ui.activity.minhacea

import com.cysario.appcea.domian.model.cart.CartModel

fun interface MinhaCeANavigationBarListener {
    fun onUnlikePromoter(cart: CartModel?)
}
