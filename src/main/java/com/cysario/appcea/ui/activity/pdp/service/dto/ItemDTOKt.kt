/*
 * Converts a domain Item into its parcelable ItemDTO and back, handing images, variations, loyalty
 * info and highlight tag to their own converters in each direction.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import com.cysario.appcea.domian.model.detail.Item

/**
 * Fills a null id with an empty string and a null name with "-", so the DTO's id and name never
 * hold null; all other fields pass through unchanged.
 */
fun Item.toDTO(): ItemDTO {
    return ItemDTO(
        id = id.orEmpty(),
        name = name ?: "-",
        productName = productName.orEmpty(),
        productId = productId,
        isAvailable = isAvailable,
        availableQuantity = availableQuantity,
        isUrgency = isUrgency,
        quantityMax = quantityMax,
        images = images?.map { it.toDto() },
        variations = variations?.map { it.toDto() },
        loyaltyPointsInfo = loyaltyPointsInfo?.toDto(),
        showDetails = showDetails,
        priceItem = priceItem,
        priceDetails = priceDetails,
        highlightTag = highlightTag?.toDto()
    )
}

/**
 * Builds a fresh Item through setters; after a round trip, a null id or name comes back as an
 * empty string or "-".
 */
fun ItemDTO.toLegacyItem(): Item {
    val item = Item()
    item.id = id
    item.name = name
    item.productName = productName
    item.productId = productId
    item.isAvailable = isAvailable
    item.availableQuantity = availableQuantity
    item.isUrgency = isUrgency
    item.quantityMax = quantityMax
    item.images = images?.map { it.toLegacyImageModel() }
    item.variations = variations?.map { it.toLegacyItemVariation() }
    item.loyaltyPointsInfo = loyaltyPointsInfo?.toLegacyLoyaltyPointsInfo()
    item.showDetails = showDetails
    item.priceItem = priceItem
    item.priceDetails = priceDetails
    item.highlightTag = highlightTag?.toLegacyHighlightTagModel()

    return item
}
