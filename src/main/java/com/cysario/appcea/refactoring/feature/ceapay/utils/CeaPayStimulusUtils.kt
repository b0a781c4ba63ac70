/*
 * Formats a discount message, nesting a per-type phrase between the outer template and the
 * discount value when one matches.
 */
package com.cysario.appcea.refactoring.feature.ceapay.utils

import br.com.pelnenia.core.remoteConfig.model.CeaPayStimulus

object CeaPayStimulusUtils {
    fun getDiscountText(
        text: String,
        discountType: String,
        discount: String,
        discountText: List<CeaPayStimulus.DiscountText>?
    ): String {
        val type = discountText?.firstOrNull { it.type == discountType }

        // For example, "Get %s" with phrase "%s off" and discount "10" gives "Get 10 off".
        return type?.let {
            text.format(
                it.text.format(
                    discount
                )
            )
        } ?: text.format(discount)
    }
}
