/*
 * Supplies a new PdpSpacingAdapter on every call, as a no-argument function object.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.spacing.PdpSpacingAdapter

/**
 * Creates a new [PdpSpacingAdapter].
 */
internal object PdpBuySpacingAdapterFactory : () -> PdpSpacingAdapter {

    override fun invoke() = PdpSpacingAdapter()
}
