/*
 * Carries the star value, reviewer count and optional best-review text for the rating row.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.rating

data class RatingUiModel(
    val rating: Float,
    val users: Int,
    val bestReview: String? = null
)
