/*
 * Holds the Pix row of the checkout payment list: enabled state, description, discount text with
 * its flag, and a PixConfiguration, typed TYPE_BANK_PIX.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models

import br.com.pelnenia.core.remoteConfig.model.PixConfiguration
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentModelBase
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType

/**
 * Defaults give an enabled row with empty texts, no discount and no configuration.
 */
data class PixModel(
    var enable: Boolean = true,
    var description: String = "",
    var discount: String = "",
    var enableDiscount: Boolean = false,
    var pixConfiguration: PixConfiguration? = null,
    override val type: CheckoutPaymentType = CheckoutPaymentType.TYPE_BANK_PIX
) : CheckoutPaymentModelBase()
