/*
 * One star's size in pixels, its filled and empty drawables and its fill from 0 to 1.
 */
package com.cysario.appcea.ui.activity.pdp.view.rating

import androidx.annotation.DrawableRes

internal data class RatingStarModel(
    val iconSize: Int,
    @DrawableRes val iconFilled: Int,
    @DrawableRes val iconEmpty: Int,
    val fraction: Float
)
