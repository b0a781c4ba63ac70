/*
 * Gathers a whole cart into one Serializable object. It holds the order form id, item lines,
 * gifts, totals, deliveries, payments, shipping data, metrics and discount state. Its only
 * behaviour is getTotalItens, which derives a unit count from the items.
 */
package com.cysario.appcea.domian.model.cart

import com.cysario.appcea.domian.model.GiftCartViewModel
import com.cysario.appcea.domian.model.PaymentModel
import com.cysario.appcea.domian.model.ShippingDataViewModel
import com.cysario.appcea.domian.model.cart.deliveries.DeliveriesModel
import java.io.Serializable

class CartModel: Serializable {
    // region Properties
    var promoter: Promoter? = null
    var orderFormId: String? = null
    var items: List<CartItemModel> = arrayListOf()
    var shippingChanged: ArrayList<CartItemModel> = arrayListOf()
    var giftCards: List<String> = emptyList()
    var selectableGifts: List<GiftCartViewModel> = emptyList()
    
    var lastAddedItem: CartItemModel? = null
    
    var totalValue: Double = .0
    var totalizers: CartTotalizersViewModel? = null
    var orderId: String? = null
    var deliveries: DeliveriesModel? = null
    var transactions: List<Transactions>? = emptyList()
    var lPayments: List<PaymentModel> = emptyList()
    var paymentData: PaymentModel? = null
    var postalCode: String? = null
    var shippingData: ShippingDataViewModel? = null
    var metrics: CartMetricsViewModel? = null
    var message: String? = null
    var isHasDiscount: Boolean = false
    var status: String? = null
    var discountCoupon: String? = null
    var messageDiscount: String? = null
    var pix: CartPix? = null
    var showPromoterValues: Boolean? = null
    // endregion



    // region Public Methods
    fun getTotalItens(): Int {
        // Counts units, not lines. Items with quantities 2 and 3 give 5, and an empty items list
        // gives 0.
        var count = 0
        items.forEach { item ->
            count += item.quantity
        }
        return count
    }
    // endregion
}
