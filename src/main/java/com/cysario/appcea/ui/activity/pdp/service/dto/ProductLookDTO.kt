/*
 * Holds one product of a look as a parcelable value and converts it into the mutable
 * ProductLookViewModel. Gson fills it from JSON, reading productId, productName and
 * newPriceDescriptionAndroid into properties with other names. The converter copies each field
 * through a setter, and nested tags, sizes and installments go through their own converters.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cysario.appcea.domian.model.ProductLookViewModel
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so the class can be built with no arguments; price and listPrice
 * default to 0.0, not null.
 */
@Parcelize
data class ProductLookDTO(
    @SerializedName("productId")
    val id: String? = null,
    @SerializedName("productName")
    val name: String? = null,
    val brand: String? = null,
    val trocaFacil: Boolean = false,
    val highlightTags: List<HighlightTagDTO>? = null,
    val tamanhos: List<ProductSizeLookDTO>? = null,
    val imageUrl: String? = null,
    val price: Double = 0.0,
    val listPrice: Double = 0.0,
    val installments: InstallmentsDTO? = null,
    @SerializedName("newPriceDescriptionAndroid")
    val newPriceDescription: String? = null,
    val selectedSize: ProductSizeLookDTO? = null,
) : Parcelable

/**
 * Null lists, installments and selectedSize stay null in the result because of the safe calls,
 * while an empty list maps to an empty list.
 */
fun ProductLookDTO.toLegacyProductLook(): ProductLookViewModel {
    return ProductLookViewModel().apply {
        setId(this@toLegacyProductLook.id)
        setName(this@toLegacyProductLook.name)
        setBrand(this@toLegacyProductLook.brand)
        setTrocaFacil(this@toLegacyProductLook.trocaFacil)
        setHighlightTags(this@toLegacyProductLook.highlightTags?.map { it.toLegacyHighlightTagModel() })
        setTamanhos(this@toLegacyProductLook.tamanhos?.map { it.toLegacyProductSizeLook() })
        setImageUrl(this@toLegacyProductLook.imageUrl)
        setPrice(this@toLegacyProductLook.price)
        setListPrice(this@toLegacyProductLook.listPrice)
        setInstallments(this@toLegacyProductLook.installments?.toLegacyInstallmentsModel())
        setNewPriceDescription(this@toLegacyProductLook.newPriceDescription)
        setSelectedSize(this@toLegacyProductLook.selectedSize?.toLegacyProductSizeLook())
    }
}
