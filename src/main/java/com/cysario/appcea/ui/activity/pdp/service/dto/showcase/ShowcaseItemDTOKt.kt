/*
 * Copies item fields between ItemViewModel and ShowcaseItemDTO in both directions, mapping
 * isAvailable to available.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.showcase

import com.cysario.appcea.domian.model.ItemViewModel

fun ItemViewModel.toDto() = ShowcaseItemDTO(
    itemId = this.itemId,
    name = this.name,
    available = this.isAvailable,
    quantityMax = this.quantityMax
)

/**
 * Builds a fresh ItemViewModel, sets each property inside also, and returns that filled instance.
 */
fun ShowcaseItemDTO.toLegacyItemModel() = ItemViewModel().also {
    it.isAvailable = this.available
    it.itemId = this.itemId
    it.name = this.name
    it.quantityMax = this.quantityMax
}
