/*
 * Stateless singleton factory; each call builds a new PdpDescriptionAdapter rather than reusing
 * one.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.description.PdpDescriptionAdapter

internal object PdpDescriptionAdapterFactory : () -> PdpDescriptionAdapter {
    override fun invoke(): PdpDescriptionAdapter = PdpDescriptionAdapter()
}
