/*
 * Exposes two region modes, each on only when its remote flag is enabled and the session is not
 * self-checkout.
 */
package com.cysario.appcea.refactoring.feature.region.domain

import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.cysario.appcea.util.SessionManager
import org.koin.core.component.KoinComponent

internal class RegionToggle(featureToggle: FeatureToggle, sessionManager: SessionManager) : KoinComponent {

    /**
     * Both values are read once at construction, so later flag or session changes need a new
     * instance.
     */
    val vtexEnable = featureToggle.getFeature("region_vtex").enable &&
            !sessionManager.isSelfCheckout()

    val pilotEnable = featureToggle.getFeature("region_pilot").enable &&
            !sessionManager.isSelfCheckout()
}
