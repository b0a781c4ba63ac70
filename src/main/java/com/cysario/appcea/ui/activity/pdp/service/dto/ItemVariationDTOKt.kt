/*
 * Converts variations both ways, renaming dimensionName to dimension.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import com.cysario.appcea.domian.model.detail.ItemVariation

fun ItemVariation.toDto() = ItemVariationDTO(
    dimension = dimensionName,
    name = name
)

/**
 * Positional arguments: assumes dimension precedes name.
 */
fun ItemVariationDTO.toLegacyItemVariation() = ItemVariation(
    dimension,
    name
)
