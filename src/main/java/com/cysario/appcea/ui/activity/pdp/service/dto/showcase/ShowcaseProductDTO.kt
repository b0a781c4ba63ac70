/*
 * Describes a showcase product as Gson reads it from JSON, and converts it to and from the legacy
 * ProductsViewModel. Gson matches each field by its SerializedName key, so a property can be
 * renamed as long as its key stays. toDto builds a new DTO from a legacy model and hands each
 * nested object or list element to that type's own toDto. toLegacyProductViewModel goes the other
 * way through the toLegacy converters. Neither function keeps state, and each call returns a newly
 * built object.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.showcase

import com.google.gson.annotations.SerializedName
import com.cysario.appcea.refactoring.platform.extension.ZERO
import com.cysario.appcea.ui.activity.pdp.service.dto.HighlightTagDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ImageDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.InstallmentsDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.SellerDTO
import com.cysario.appcea.domian.model.ProductsViewModel
import com.cysario.appcea.ui.activity.pdp.service.dto.toDto
import com.cysario.appcea.ui.activity.pdp.service.dto.toLegacyHighlightTagModel
import com.cysario.appcea.ui.activity.pdp.service.dto.toLegacyImageModel
import com.cysario.appcea.ui.activity.pdp.service.dto.toLegacyInstallmentsModel
import com.cysario.appcea.ui.activity.pdp.service.dto.toLegacySellerModel

/**
 * Only productId has no default, so Kotlin callers must always pass it. Any other field can be
 * left out: text, nested and list fields then become null, and both prices become Double.ZERO.
 * priceDescription is read from the key priceDescriptionHtml, so match the payload by key, not by
 * property name.
 */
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

/**
 * Copies a legacy product into its DTO field by field. A null nested object or list stays null
 * rather than becoming empty, and list order is kept.
 */
fun ProductsViewModel.toDto(): ShowcaseProductDTO {
    // Scalars are copied directly and only nested fields call converters. Each list is mapped
    // element by element into a new list, so three legacy colors yield three ColorDTO values in
    // the same order.
    return ShowcaseProductDTO(
        productId = productId,
        productName = productName,
        detailVersion = detailVersion,
        productReference = productReference,
        description = description,
        imageUrl = imageUrl,
        shareLink = shareLink,
        price = price,
        listPrice = listPrice,
        priceDescription = priceDescription,
        sizeTable = sizeTable,
        departmentName = departmentName,
        categoryName = categoryName,
        measure = measure,
        installments = installments?.toDto(),
        seals = seals?.toDto(),
        items = items?.map { it.toDto() },
        images = images?.map { it.toDto() },
        carousels = carousels?.map { it.toDto() },
        seller = seller?.toDto(),
        highlightTag = highlightTag?.toDto(),
        productHighlightTag = productHighlightTag?.toDto(),
        colors = colors?.map { it.toDto() }
    )
}

/**
 * Reverse of toDto: fills a fresh ProductsViewModel. A field added to the DTO must be mapped in
 * both functions, or it is lost on a round trip.
 */
fun ShowcaseProductDTO.toLegacyProductViewModel(): ProductsViewModel {
    // also runs the assignments on the new model and then returns that same model to the caller.
    return ProductsViewModel().also { model ->
        model.productId = productId
        model.productName = productName
        model.detailVersion = detailVersion
        model.productReference = productReference
        model.description = description
        model.imageUrl = imageUrl
        model.shareLink = shareLink
        // Prices pass through as Double with no rounding or checks, so a DTO built with the
        // defaults gives the model Double.ZERO for both.
        model.price = price
        model.listPrice = listPrice
        // The text read from the HTML key is stored as it is; nothing here strips or parses
        // markup.
        model.priceDescription = priceDescription
        model.sizeTable = sizeTable
        model.departmentName = departmentName
        model.categoryName = categoryName
        model.measure = measure
        // Each nested value goes through its own legacy converter, and nulls pass through
        // unchanged.
        model.installments = installments?.toLegacyInstallmentsModel()
        // Seals, items, carousels and colors use converters that are not imported here, unlike the
        // shared DTO converters listed among the imports.
        model.seals = seals?.toLegacySeals()
        model.items = items?.map { it.toLegacyItemModel() }
        model.images = images?.map { it.toLegacyImageModel() }
        model.carousels = carousels?.map { it.toLegacyCarouselModel() }
        model.seller = seller?.toLegacySellerModel()
        model.highlightTag = highlightTag?.toLegacyHighlightTagModel()
        // Both tag fields use the same converter but stay separate, so a missing
        // productHighlightTag never falls back to highlightTag.
        model.productHighlightTag = productHighlightTag?.toLegacyHighlightTagModel()
        model.colors = colors?.map { it.toLegacyColorModel() }
    }
}
