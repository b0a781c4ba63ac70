/*
 * Copies name, url and id from a DimensionVariationDTO onto a new DimensionVariation, and a null
 * url or id stays null.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import com.cysario.appcea.domian.model.detail.DimensionVariation

fun DimensionVariationDTO.toLegacyDimensionVariation() = DimensionVariation().also {
    it.name = name
    it.url = url
    it.id = id
}
