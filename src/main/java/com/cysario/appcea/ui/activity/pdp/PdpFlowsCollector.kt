package com.cysario.appcea.ui.activity.pdp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Collect all flows needed for the product detail page.
 *
 * @receiver a coroutine scope, so any coroutine launched here would be canceled when the scope is canceled.
 * @param pdpActivity the host activity to collect from.
 */
internal fun CoroutineScope.collectPdpFlows(pdpActivity: PdpActivity) = with(pdpActivity) {
    // Separate launches are needed because each collection suspends until its flow ends, holding
    // back the next.
    launch { collectReviews() }
    launch { collectRecommendations() }
    launch { collectLooks() }
}
