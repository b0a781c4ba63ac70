package com.cysario.appcea.ui.activity.pdp.service.dto.showcase

import com.google.gson.annotations.SerializedName
import com.cysario.appcea.refactoring.platform.extension.ZERO
import com.cysario.appcea.ui.activity.pdp.service.dto.HighlightTagDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ImageDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.InstallmentsDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.SellerDTO

data class ShowcaseProductDTO(
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("detailVersion")
    val detailVersion: String? = null,
    @SerializedName("productReference")
    val productReference: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("shareLink")
    val shareLink: String? = null,
    @SerializedName("price")
    val price: Double = Double.ZERO,
    @SerializedName("listPrice")
    val listPrice: Double = Double.ZERO,
    @SerializedName("priceDescriptionHtml")
    val priceDescription: String? = null,
    @SerializedName("sizeTable")
    val sizeTable: String? = null,
    @SerializedName("departmentName")
    val departmentName: String? = null,
    @SerializedName("categoryName")
    val categoryName: String? = null,
    @SerializedName("measure")
    val measure: String? = null,
    @SerializedName("installments")
    val installments: InstallmentsDTO? = null,
    @SerializedName("seals")
    val seals: SealsDTO? = null,
    @SerializedName("items")
    val items: List<ShowcaseItemDTO>? = null,
    @SerializedName("images")
    val images: List<ImageDTO>? = null,
    @SerializedName("carousels")
    val carousels: List<CarouselDTO>? = null,
    @SerializedName("seller")
    val seller: SellerDTO? = null,
    @SerializedName("highlightTag")
    val highlightTag: HighlightTagDTO? = null,
    @SerializedName("productHighlightTag")
    val productHighlightTag: HighlightTagDTO? = null,
    @SerializedName("colors")
    val colors: List<ColorDTO>? = null
)
