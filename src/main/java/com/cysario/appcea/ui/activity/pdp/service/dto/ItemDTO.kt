/*
 * Describes one item as Gson maps it from JSON and as it is passed in a Parcel; the helpers look
 * up its variations by dimension or name and combine matches with the availability flag.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cysario.appcea.domian.model.detail.PriceDetails
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemDTO(
    @SerializedName("itemId")
    val id: String,
    val name: String,
    val productName: String,
    val productId: String? = null,
    @SerializedName("available")
    val isAvailable: Boolean = false,
    val availableQuantity: Int = 0,
    val isUrgency: Boolean = false,
    val quantityMax: Int = 0,
    val images: List<ImageDTO>? = null,
    val variations: List<ItemVariationDTO>? = null,
    val loyaltyPointsInfo: LoyaltyPointsInfoDTO? = null,
    @SerializedName("showDetails")
    val showDetails: Boolean = false,
    val priceItem: Double,
    @SerializedName("priceDetails")
    val priceDetails: PriceDetails? = null,
    val highlightTag: HighlightTagDTO? = null
) : Parcelable {

    /**
     * Recomputed on each read; images without a URL are skipped, and the result is null when there
     * are no images.
     */
    val imageUrls: List<String>? get() = images?.mapNotNull { it.imageUrl }

    /**
     * The dimension must match exactly, case included; returns the first match.
     */
    fun getVariationName(dimensionName: String): String? = variations?.find { it.dimension == dimensionName }?.name

    fun hasVariation(variationName: String?): Boolean = variations?.any { it.name == variationName } ?: false

    /**
     * Unlike getVariationName, the dimension here matches ignoring case; an unavailable item gives
     * false even when the dimension exists.
     */
    fun isDimensionAvailable(dimensionName: String): Boolean =
        isAvailable && variations?.any { it.dimension.equals(dimensionName, true) } ?: false

    /**
     * Both the item flag and an exact name match are required.
     */
    fun isVariationAvailable(variationName: String): Boolean = isAvailable && hasVariation(variationName)
}
