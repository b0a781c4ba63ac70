/*
 * Stateless singleton factory; each call builds a new PdpRunningOutAdapter instead of reusing one.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.dimension.PdpRunningOutAdapter

internal object PdpRunningOutAdapterFactory : () -> PdpRunningOutAdapter {
    override fun invoke(): PdpRunningOutAdapter = PdpRunningOutAdapter()
}
