/*
 * Stateless singleton factory; each call builds a new PdpReviewFooterAdapter rather than reusing
 * one.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewFooterAdapter

internal object PdpReviewFooterAdapterFactory : () -> PdpReviewFooterAdapter {
    override fun invoke(): PdpReviewFooterAdapter = PdpReviewFooterAdapter()
}
