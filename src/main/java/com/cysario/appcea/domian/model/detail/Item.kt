/*
 * Holds one item's product, stock, price, image, variation and highlight data as a Parcelable,
 * with Gson mapping the JSON keys itemId, available, showDetails and priceDetails onto the
 * annotated fields. matchDimensions compares this item's variations against a selection, pairing
 * them by position.
 */
package com.cysario.appcea.domian.model.detail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cysario.appcea.domian.model.ImagenViewModel
import kotlinx.parcelize.Parcelize

@Deprecated("Use ItemDTO class", ReplaceWith("ItemDTO"))
@Parcelize
data class Item(
    @SerializedName("itemId")
    var id: String? = null,
    var name: String? = null,
    var productName: String? = null,
    var productId: String? = null,
    @SerializedName("available")
    var isAvailable: Boolean = false,
    var availableQuantity: Int = 0,
    var isUrgency: Boolean = false,
    var quantityMax: Int = 0,
    var priceDescriptionHtml: String? = null,
    var priceDescription: String? = null,
    var priceItem: Double = 0.0,
    var images: List<ImagenViewModel>? = null,
    var variations: List<ItemVariation>? = null,
    var highlightTags: MutableList<HighlightTag>? = null,
    var loyaltyPointsInfo: LoyaltyPointsInfo? = null,
    var highlightTag: HighlightTag? = null,
    var productHighlightTag: HighlightTag? = null,
    @SerializedName("showDetails")
    var showDetails: Boolean = false,
    @SerializedName("priceDetails")
    var priceDetails: PriceDetails? = null
) : Parcelable {

    // Any failure (missing variations, index out of range) counts as no match
    fun matchDimensions(selectedDimensions: List<DimensionVariation?>): Boolean {
        try {
            // Entry i of the selection is compared only with variation i, and a null entry matches
            // anything. For example, the selection [null, "M"] matches variations ["Red", "M"] but
            // not ["Red", "L"].
            for (i in selectedDimensions.indices) {
                val dimensionVariation = selectedDimensions[i]
                val itemVariation = variations!![i]
                if (dimensionVariation != null && itemVariation.name != dimensionVariation.name) {
                    return false
                }
            }
            // An empty selection skips the loop, so it returns true even when variations is null.
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
