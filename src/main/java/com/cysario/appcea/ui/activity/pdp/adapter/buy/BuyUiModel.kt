/*
 * Describes the buy row: whether it is shown, clickable and labelled as pre-sale.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.buy

data class BuyUiModel(
    val canShow: Boolean,
    val isEnabled: Boolean,
    val isPreSale: Boolean
) {
    companion object {
        /**
         * All flags are false, so an adapter starting from this model shows no row.
         */
        fun createDefault() = BuyUiModel(canShow = false, isEnabled = false, isPreSale = false)
    }
}
