/*
 * Declares the suspending promoter operations: reading cached or requested promoter data, sending
 * an order rating, and removing the promoter with a result callback.
 */
package com.cysario.appcea.domian.usecase.minhacea

import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.minhacea.MinhaCeAPromoterModel

interface PromoterUseCase {
    suspend fun getCachedPromoterData(): MinhaCeAPromoterModel?
    suspend fun getPromoterData(promoter: String): MinhaCeAPromoterModel?
    suspend fun sendRating(ratingValue: Int, orderId: String): Boolean?
    suspend fun unbind(status:(String?, CartModel?) -> Unit)
}
