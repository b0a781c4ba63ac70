/*
 * Passes a PromoterRepository.MinhaCeAPromoterResponse straight to the activity's
 * showMinhaCeaInfo, so callers can hold the activity as a plain function type.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.repository.PromoterRepository

class MinhaCeaInfoForwarder(private val activity: ShowcaseActivityNew) : (PromoterRepository.MinhaCeAPromoterResponse) -> Unit {
    override fun invoke(minhaCea: PromoterRepository.MinhaCeAPromoterResponse) {
        activity.showMinhaCeaInfo(minhaCea)
    }
}
