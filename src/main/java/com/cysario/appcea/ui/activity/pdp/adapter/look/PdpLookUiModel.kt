/*
 * Represents the states of a product page's look section as a sealed hierarchy, each passing a
 * PdpViewType ordinal as its Int view type.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.look

import android.os.Parcelable
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import kotlinx.parcelize.Parcelize

/**
 * Ordinals shift if PdpViewType entries are reordered, changing every viewType value.
 */
sealed class PdpLookUiModel(val viewType: Int) {

    /**
     * isInWishlist is a var, so toggling it changes equals and hashCode.
     */
    @Parcelize
    data class Item(
        val isPdpProduct: Boolean,
        val itemId: String,
        val imageUrls: kotlin.collections.List<String>,
        val productName: String,
        val fullPrice: String? = null,
        val discountedPrice: String,
        val installmentValue: String?,
        val installmentQuantity: String?,
        var isInWishlist: Boolean,
        val sizes: kotlin.collections.List<Size>?,
        val sellerName: String,
        val sellerId: String,
        val sellerType: String?
    ) : PdpLookUiModel(PdpViewType.LOOK_ITEM.ordinal), Parcelable {
        @Parcelize
        data class Size(
            val name: String,
            val sku: String,
            val quantity: Int,
        ) : Parcelable
    }

    /**
     * This nested List shadows Kotlin's List here, hence the fully qualified
     * kotlin.collections.List.
     */
    data class List(val items: kotlin.collections.List<Item>) : PdpLookUiModel(PdpViewType.LOOK_LIST.ordinal)
    /**
     * Dataless states are singleton objects.
     */
    object Loading : PdpLookUiModel(PdpViewType.LOOK_LOADING.ordinal)
    object EmptyList : PdpLookUiModel(PdpViewType.LOOK_EMPTY.ordinal)
    object Error : PdpLookUiModel(PdpViewType.LOOK_ERROR.ordinal)
}
