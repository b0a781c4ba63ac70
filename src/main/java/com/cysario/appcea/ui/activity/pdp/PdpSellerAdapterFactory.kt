/*
 * Stateless singleton factory; each call builds a new PdpSellerAdapter instance.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.PdpSellerAdapter

internal object PdpSellerAdapterFactory : () -> PdpSellerAdapter {
    override fun invoke(): PdpSellerAdapter = PdpSellerAdapter()
}
