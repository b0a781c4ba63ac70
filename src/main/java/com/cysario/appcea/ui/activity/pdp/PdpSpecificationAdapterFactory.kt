/*
 * Stateless singleton factory; each call builds a new PdpSpecificationAdapter rather than reusing
 * one.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.specification.PdpSpecificationAdapter

internal object PdpSpecificationAdapterFactory : () -> PdpSpecificationAdapter {
    override fun invoke(): PdpSpecificationAdapter = PdpSpecificationAdapter()
}
