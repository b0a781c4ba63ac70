/*
 * Mutable Serializable bean for one shipping option: seller, name, estimate and price, plus
 * display strings.
 */
package com.cysario.appcea.domian.model.cart

import java.io.Serializable

class CartShippingViewModel : Serializable {

	var sellerName: String? = null
	var name: String? = null
	var shippingEstimate: String? = null
	var shippingEstimateFormatted: String? = null
	var price: Double = 0.0
	var priceFormatted: String? = null

}
