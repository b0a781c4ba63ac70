/*
 * Singleton factory that builds a new PdpTitleAdapter on every call.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.PdpTitleAdapter

internal object PdpTitleAdapterProvider: () -> PdpTitleAdapter {
    override fun invoke(): PdpTitleAdapter = PdpTitleAdapter()
}
