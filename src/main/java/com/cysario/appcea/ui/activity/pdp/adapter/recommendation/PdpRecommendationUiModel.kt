/*
 * Models the rows of a product-page recommendation list: a data-free header and a product item.
 * Each row passes the ordinal of a PdpViewType entry as its view type. An item carries display
 * values, string resource ids and visibility flags. When productClick is present, the item also
 * carries a header map holding it URL-encoded.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.recommendation

import androidx.annotation.StringRes
import com.cysario.appcea.refactoring.feature.showcase.data.ProductInstallmentInfo
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import com.cysario.appcea.ui.activity.pdp.service.dto.showcase.ColorDTO
import java.net.URLEncoder
import java.util.HashMap

/**
 * viewType is an enum ordinal, so reordering PdpViewType changes the integer each row reports.
 */
sealed class PdpRecommendationUiModel(
    val viewType: Int
) {
    object Header : PdpRecommendationUiModel(PdpViewType.RECOMMENDATION_HEADER.ordinal)

    data class Item(
        val id: String,
        val name: String,
        val imageUrl: String?,
        val isOldPriceVisible: Boolean,
        val oldPrice: Float,
        @StringRes val oldPriceResId: Int,
        val price: Float,
        @StringRes val priceResId: Int,
        val isInWishList: Boolean,
        val isDescriptionTextVisible: Boolean,
        val pix: Float?,
        val isDiscountVisible: Boolean,
        val discount: Int,
        @StringRes val discountTextResId: Int,
        val installments: List<ProductInstallmentInfo>?,
        val sellerName: String,
        val sellerType: String?,
        val isAvailable: Boolean,
        val productClick: String?,
        val colors: List<ColorDTO>?
    ) : PdpRecommendationUiModel(PdpViewType.RECOMMENDATION_ITEM.ordinal) {
        companion object {
            private const val ADDITIONAL_HEADER_PRODUCT_CLICK = "productClick"
        }

        /**
         * Computed once at construction: a null productClick yields null rather than an empty map,
         * and spaces are encoded as plus signs.
         */
        val additionalHeaders: HashMap<String, String>? = productClick?.let {
            hashMapOf(ADDITIONAL_HEADER_PRODUCT_CLICK to URLEncoder.encode(it, "UTF-8"))
        }
    }


}
