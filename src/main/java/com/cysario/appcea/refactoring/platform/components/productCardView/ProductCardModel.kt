/*
 * Holds the display values of one product card and defines value equality over all sixteen
 * properties by hand. equals and hashCode read the same fields, so two equal cards always hash
 * alike. isFavorite is the only var, so flipping it changes both results for the same instance.
 */
package com.cysario.appcea.refactoring.platform.components.productCardView

import androidx.annotation.StringRes

import com.cysario.appcea.ui.activity.pdp.service.dto.showcase.ColorDTO

data class ProductCardModel(
    val id: String,
    val name: String,
    val imgUrl: String,
    val oldPrice: String,
    @StringRes val oldPriceResId: Int,
    val price: String,
    @StringRes val priceResId: Int,
    val sellerName: String,
    val sellerType: String,
    var isFavorite: Boolean,
    val discountPercentage: String,
    @StringRes val discountPercentageResId: Int,
    val installments: List<ProductInstallmentModel>,
    val colors: List<ColorDTO>?,
    val available: Boolean,
    val title: String? = null,
    ) {
    /**
     * Folds each property into the running value as result = 31 * result + h, in declaration
     * order, and Int overflow simply wraps. isFavorite is folded in before six more steps, so two
     * cards that differ only in it have hashes that differ by 31^6 = 887,503,681.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imgUrl.hashCode()
        result = 31 * result + oldPrice.hashCode()
        result = 31 * result + oldPriceResId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + priceResId.hashCode()
        result = 31 * result + sellerName.hashCode()
        result = 31 * result + sellerType.hashCode()
        // Booleans contribute 1 or 0
        result = 31 * result + (if (isFavorite) 1 else 0)
        result = 31 * result + discountPercentage.hashCode()
        result = 31 * result + discountPercentageResId.hashCode()
        result = 31 * result + installments.hashCode()
        // A null colors list contributes 0 instead of throwing, and title below is handled the
        // same way.
        result = 31 * result + (colors?.hashCode() ?: 0)
        result = 31 * result + (if (available) 1 else 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns true at once for the same instance and false for null or any other type. It then
     * compares properties in declaration order and stops at the first mismatch. The list
     * properties are compared with their own equals, element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProductCardModel) return false

        val productCardModel = other as ProductCardModel

        if (this.id != productCardModel.id) return false

        if (this.name != productCardModel.name) return false

        if (this.imgUrl != productCardModel.imgUrl) return false

        if (this.oldPrice != productCardModel.oldPrice) return false

        if (this.oldPriceResId != productCardModel.oldPriceResId) return false

        if (this.price != productCardModel.price) return false

        if (this.priceResId != productCardModel.priceResId) return false

        if (this.sellerName != productCardModel.sellerName) return false

        if (this.sellerType != productCardModel.sellerType) return false

        if (this.isFavorite != productCardModel.isFavorite) return false

        if (this.discountPercentage != productCardModel.discountPercentage) return false

        if (this.discountPercentageResId != productCardModel.discountPercentageResId) return false

        if (this.installments != productCardModel.installments) return false

        if (this.colors != productCardModel.colors) return false

        if (this.available != productCardModel.available) return false

        if (this.title != productCardModel.title) return false

        return true
    }
}
