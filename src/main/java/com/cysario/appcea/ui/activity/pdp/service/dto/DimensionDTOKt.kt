/*
 * Builds a new Dimension model from a DimensionDTO and converts every variation in order with
 * toLegacyDimensionVariation.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import com.cysario.appcea.domian.model.detail.Dimension

fun DimensionDTO.toLegacyDimension() = Dimension().also {
    it.name = name
    it.isVisible = isVisible
    // The DTO declares variations as non-null, so it is mapped without a null check.
    it.variations = variations.map { dimensionVariation ->
        dimensionVariation.toLegacyDimensionVariation()
    }
}
