/*
 * Holds one size option's name and SKU as a parcelable value and copies both into a
 * ProductSizeLookViewModel.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable
import com.cysario.appcea.domian.model.ProductSizeLookViewModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductSizeLookDTO(
    val name: String? = null,
    val sku: String? = null,
) : Parcelable

/**
 * A null name or sku is passed to its setter as null.
 */
fun ProductSizeLookDTO.toLegacyProductSizeLook(): ProductSizeLookViewModel {
    return ProductSizeLookViewModel().apply {
        setName(this@toLegacyProductSizeLook.name)
        setSku(this@toLegacyProductSizeLook.sku)
    }
}
