/*
 * Showcase response metadata: item count, optional filters, sort options, an optional cookie and
 * products for analytics tracking.
 */
package com.cysario.appcea.refactoring.feature.showcase.model

import br.com.pelnenia.appb2c.analytics.model.ProductItem
import com.cysario.appcea.refactoring.feature.showcase.refine.model.Filter

class ResponseShowcase(
    val totalItems: Int,
    val filters: List<Filter>?,
    val sortables: List<Sort>,
    val cookie: String?,
    val trackingProducts: List<ProductItem>
)
