/*
 * Passes each emitted string on to the wrapped collector only while model.isBuyLookEnabled is
 * true, and otherwise drops it.
 */
package com.cysario.appcea.ui.activity.pdp

import kotlinx.coroutines.flow.FlowCollector

class BuyLookFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val model: PdpViewModel
) : FlowCollector<@JvmSuppressWildcards String> {

    override suspend fun emit(value: String) {
        if (model.isBuyLookEnabled) collector.emit(value as T)
    }
}
