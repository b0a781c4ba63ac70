/*
 * A Serializable holder of a shipping address, a store attachment and per-seller deliveries, all
 * null until set.
 */
package com.cysario.appcea.domian.model

import java.io.Serializable

class ShippingDataViewModel : Serializable {

    var addressViewModel: AddressViewModel? = null

    var attachment: StoreShippingViewModel? = null

    var deliveryBySeller: List<ShippingDeliveryBySellerViewModel>? = null
}
