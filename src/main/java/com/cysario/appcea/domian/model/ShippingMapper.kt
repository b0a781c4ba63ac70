/*
 * Turns freight and cart shipping models into one flat shape of name, price, delivery and seller
 * name strings, so both kinds can be shown the same way.
 */
package com.cysario.appcea.domian.model

import com.cysario.appcea.domian.model.cart.CartShippingViewModel
import com.cysario.appcea.util.Log

class ShippingMapper(
    val name: String? = null,
    val price: String? = null,
    val delivery: String? = null,
    val sellerName : String? = null

) {
    companion object {
        /**
         * The conversion is all or nothing. If any element is neither a FreightViewModel nor a
         * CartShippingViewModel, the error is logged and the whole result is empty, so [freight,
         * cart, "x"] gives an empty list, not two entries.
         */
        fun <T> listFromModel(listModel: List<T>): List<ShippingMapper> {
            return try {
                listModel.map { convertFromModel(it) }
            } catch (e: ShippingConversionException) {
                Log.e("ShippingMapper", e.message, e)
                emptyList()
            }
        }

        /**
         * T is erased, so the when checks the runtime type of each element.
         */
        private fun <T> convertFromModel(model: T): ShippingMapper {
            return when (model) {
                is FreightViewModel -> fromFreightViewModel(model)
                is CartShippingViewModel -> fromCartShippingViewModel(model)
                else -> throw ShippingConversionException(
                    "Unexpected model type"
                )
            }
        }

        /**
         * Takes the formatted price and estimate from the cart model, while fromFreightViewModel
         * copies price and delivery as they are.
         */
        private fun fromCartShippingViewModel(model: CartShippingViewModel): ShippingMapper {
            return ShippingMapper(
                name = model.name,
                price = model.priceFormatted,
                delivery = model.shippingEstimateFormatted,
                sellerName = model.sellerName
            )
        }

        private fun fromFreightViewModel(model: FreightViewModel): ShippingMapper {
            return ShippingMapper(
                name = model.name,
                price = model.price,
                delivery = model.delivery,
                sellerName = model.sellerName
            )
        }
    }

    /**
     * Thrown only by convertFromModel and caught in listFromModel, so it never reaches callers of
     * listFromModel.
     */
    class ShippingConversionException(message: String?) : Exception(message)
}
