/*
 * Turns a product detail into LiveData for the product page: the color and size pickers, the
 * resolved item, price, highlight tag, name, images, loyalty points and a running-out notice.
 * Assigning productDetailDTO rebuilds everything in a fixed order: selectors first, then the
 * selection mode derived from which selectors exist, then the matching item, then the values read
 * from it. selectColor rebuilds the size picker for that color before re-resolving the item.
 * selectSize only re-resolves the item. The private selectedColor and selectedSize setters repost
 * their selector with restyled states on every assignment.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.dimension

import com.cysario.appcea.domian.model.detail.PriceDetails
import com.cysario.appcea.ui.activity.detailProduct.detail.priceSection.ProductDetailPriceSectionUiData
import com.cysario.appcea.ui.activity.pdp.service.dto.DimensionDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO
import androidx.lifecycle.MutableLiveData
import com.cysario.appcea.ui.activity.pdp.adapter.highlighttag.HighlightTagUiModel
import com.cysario.appcea.ui.activity.pdp.service.dto.DimensionVariationDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ItemDTO
import com.cysario.appcea.util.Log
import ela.cea.app.common.util.extension.orFalse

/**
 * The first visible dimension named "Cor", compared without case. Null when there are no
 * dimensions or none match.
 */
internal val ProductDetailDTO.colorDimension: DimensionDTO?
    get() = dimensions?.firstOrNull { it.isVisible && it.name.equals("Cor", ignoreCase = true) }

internal val ProductDetailDTO.sizeDimension: DimensionDTO?
    get() = dimensions?.firstOrNull { it.isVisible && it.name.equals("Tamanho", ignoreCase = true) }

/**
 * A null receiver yields all-empty strings. description always holds two entries, the without-tax
 * text first and the with-tax text second.
 */
internal fun PriceDetails?.mapToProductDetailPriceSectionUiData(): ProductDetailPriceSectionUiData {
    return ProductDetailPriceSectionUiData(
        previousPrice = this?.previousPrice.orEmpty(),
        discount = this?.discount.orEmpty(),
        price = this?.price.orEmpty(),
        priceDiff = this?.priceDiff.orEmpty(),
        description = listOf(
            this?.descriptionNoTax.orEmpty(),
            this?.descriptionWithTax.orEmpty()
        )
    )
}

class ProductSelectionHelper {
    /**
     * Order matters. setSelectionMode reads the selector LiveData set by initSelectors.
     * updateItemSelected needs that mode. Price, tag and images read selectableItem, which prefers
     * the item just resolved.
     */
    var productDetailDTO: ProductDetailDTO? = null
        set(value) {
            field = value
            initSelectors()
            setSelectionMode()
            updateItemSelected()
            updatePrice()
            updateHighlightTag()
            productName.value = field?.name
            loadProductImages()
        }

    /**
     * Null when no item matches the current selection; selectableItem then falls back to a
     * best-effort item.
     */
    var itemSelected: ItemDTO? = null
    val colorSelector = MutableLiveData<ColorUiModel.ColorSelector>()
    val sizeSelector = MutableLiveData<SizeUiModel.SizeSelector>()
    val productImages = MutableLiveData<List<String>>()
    val runningOutUiModel = MutableLiveData<RunningOutUiModel>()
    val itemPrice = MutableLiveData<ProductDetailPriceSectionUiData>()
    val productName = MutableLiveData<String>()
    val loyaltyPointsDescription = MutableLiveData<Int>()
    val highlightTag = MutableLiveData<HighlightTagUiModel?>()

    private var selectionMode: ProductSelectionMode = ProductSelectionMode.NONE
    /**
     * Every assignment reposts colorSelector with that color marked SELECTED.
     */
    private var selectedColor: ColorUiModel.ColorItem? = null
        set(value) {
            field = value
            onSelectedColorChanged(newValue = value)
        }
    private var selectedSize: SizeUiModel.SizeItem? = null
        set(value) {
            field = value
            onSelectedSizeChanged(newValue = value)
        }

    /**
     * Disabled colors are ignored. A new color rebuilds the size picker, which may reset
     * selectedSize, so the item is resolved only after that.
     */
    fun selectColor(colorItem: ColorUiModel.ColorItem) {
        if (!colorItem.isEnabled()) return

        selectedColor = colorItem
        updateSizeSelector(selectedColor = colorItem)
        updateItemSelected()
        updatePrice()
        updateHighlightTag()
        updateProductName()
        updateProductImages()
    }

    /**
     * Unlike selectColor, this refreshes only the item, running-out notice and loyalty points, not
     * price, tag, name or images.
     */
    fun selectSize(sizeItem: SizeUiModel.SizeItem) {
        if (!sizeItem.isEnabled) return

        selectedSize = sizeItem
        updateItemSelected()
    }

    /**
     * The color selector's own selected name is assumed; the size picker is then built against
     * that color, or against no color when there is no color selector.
     */
    private fun initSelectors() {
        val selector = createColorSelector()
        selector?.let { selectedColor = it.selectedColor }
        colorSelector.value = selector
        updateSizeSelector(selectedColor = selectedColor)
    }

    private fun setSelectionMode() {
        selectionMode = when {
            // For example, a product with a color picker but no size dimension lands in COLOR.
            colorSelector.value != null && sizeSelector.value != null -> ProductSelectionMode.BOTH
            colorSelector.value != null -> ProductSelectionMode.COLOR
            sizeSelector.value != null -> ProductSelectionMode.SIZE
            else -> ProductSelectionMode.NONE
        }
    }

    // A single enabled size is selected automatically
    private fun validateSingleSize(sizes: List<SizeUiModel.SizeItem>): List<SizeUiModel.SizeItem> {
        // first() throws on an empty list; createSizeSelector calls this only after checking the
        // list is non-empty.
        val singleFirst = sizes.first()
        // For example, a single enabled "M" becomes a SELECTED "M". Two sizes, or one disabled
        // size, pass through unchanged.
        return if (sizes.size == 1 && singleFirst.isEnabled) {
            listOf(
                singleFirst.copy(
                    state = DimensionState.SELECTED
                )
            )
        } else {
            sizes
        }
    }

    private fun updateProductName() {
        productName.value = selectableItem?.productName
    }

    private fun updateItemSelected() {
        // The item is the first in product order that satisfies the mode. In BOTH mode both a
        // color and a size must be selected, since a missing selection makes the checks false.
        val item = productDetailDTO?.items?.firstOrNull { itemDto ->
            when (selectionMode) {
                ProductSelectionMode.BOTH -> hasSelectedColorAndSize(itemDto)
                ProductSelectionMode.COLOR -> hasSelectedColor(itemDto)
                ProductSelectionMode.SIZE -> hasSelectedSize(itemDto)
                ProductSelectionMode.NONE -> itemDto.isAvailable
            }
        }
        itemSelected = item
        updateRunningOut(item = item)
        updateLoyaltyPointsDescription()
        Log.d(
            TAG, """Item selecionado: ${item?.name}
                    Cor: ${selectedColor?.name}
                    Tamanho: ${selectedSize?.name}""".trimIndent()
        )
    }

    private fun updateLoyaltyPointsDescription() {
        loyaltyPointsDescription.value = selectableItem?.loyaltyPointsInfo?.points
    }

    private fun hasSelectedColorAndSize(itemDTO: ItemDTO): Boolean {
        return hasSelectedColor(itemDTO) && hasSelectedSize(itemDTO)
    }

    private fun hasSelectedColor(itemDTO: ItemDTO): Boolean {
        // With no color selected this is false, so no item matches.
        return selectedColor?.let { itemDTO.isVariationAvailable(it.name) }.orFalse()
    }

    private fun hasSelectedSize(itemDTO: ItemDTO): Boolean {
        return selectedSize?.let { itemDTO.isVariationAvailable(it.name) }.orFalse()
    }

    private fun updateHighlightTag() {
        val highlightTag = selectableItem?.highlightTag
        this@ProductSelectionHelper.highlightTag.value = if (highlightTag != null) {
            HighlightTagUiModel(
                url = highlightTag.imageUrl,
                link = highlightTag.link
            )
        } else {
            null
        }
    }

    private fun updatePrice() {
        itemPrice.value = selectableItem?.priceDetails?.mapToProductDetailPriceSectionUiData()
    }

    private fun updateRunningOut(item: ItemDTO?) {
        // Only urgent items produce a notice. In BOTH mode the notice names the size, since that
        // is the finer choice.
        runningOutUiModel.value = if (item?.isUrgency == true) {
            val type = when (selectionMode) {
                ProductSelectionMode.BOTH -> RunningOutUiModel.Type.SIZE
                ProductSelectionMode.COLOR -> RunningOutUiModel.Type.COLOR
                ProductSelectionMode.SIZE -> RunningOutUiModel.Type.SIZE
                ProductSelectionMode.NONE -> RunningOutUiModel.Type.PRODUCT
            }
            RunningOutUiModel(type, item.availableQuantity)
        } else {
            null
        }
    }

    /**
     * Restyles the color list: the new value's position becomes SELECTED, a previously selected
     * item drops to ENABLED, and the rest keep their state.
     */
    private fun onSelectedColorChanged(newValue: ColorUiModel.ColorItem?) {
        colorSelector.value?.let { colorSelector ->
            val selectedColorIndex = colorSelector.colorItems.indexOf(newValue)

            val newList = colorSelector.colorItems.mapIndexed { index, colorItem ->
                colorItem.copy(
                    state = when {
                        selectedColorIndex == index -> DimensionState.SELECTED
                        colorItem.isSelected() -> DimensionState.ENABLED
                        else -> colorItem.state
                    }
                )
            }

            this@ProductSelectionHelper.colorSelector.value = colorSelector.copy(
                newValue?.name, newList
            )
        }
    }

    /**
     * Same restyling as for colors, applied to the size list.
     */
    private fun onSelectedSizeChanged(newValue: SizeUiModel.SizeItem?) {
        sizeSelector.value?.let { sizeSelector ->
            val selectedSizeIndex = sizeSelector.sizeItems.indexOf(newValue)

            val newList = sizeSelector.sizeItems.mapIndexed { index, sizeItem ->
                sizeItem.copy(
                    state = when {
                        selectedSizeIndex == index -> DimensionState.SELECTED
                        sizeItem.isSelected -> DimensionState.ENABLED
                        else -> sizeItem.state
                    }
                )
            }

            this@ProductSelectionHelper.sizeSelector.value = sizeSelector.copy(
                newValue?.name, newList
            )
        }
    }

    private fun itemsHasAvailableDimension(
        productDetailDTO: ProductDetailDTO, dimensionName: String
    ): Boolean {
        // True when any item of the product reports the named dimension available.
        return productDetailDTO.items.any {
            it.isDimensionAvailable(dimensionName)
        }
    }

    /**
     * Null when there is no product or no "Cor" dimension, or when fewer than
     * COLOR_DIMENSION_MIN_SIZE variations carry an image URL.
     */
    private fun createColorSelector(): ColorUiModel.ColorSelector? {
        val productDetailDto = productDetailDTO ?: return null
        val dimension = productDetailDto.colorDimension ?: return null

        // Variations without a URL are dropped. For example, three variations with one URL missing
        // leave two, which is enough for a picker.
        val colorItems =
            dimension.variations.filter { it.url != null }.map { toColorItem(it, productDetailDto) }

        return colorItems.takeIf { it.size >= COLOR_DIMENSION_MIN_SIZE }?.let {
            ColorUiModel.ColorSelector(
                it.firstOrNull { it.isSelected() }?.name, it
            )
        }
    }

    /**
     * Every size variation is kept. Each one is enabled only if some item offers it together with
     * the given color.
     */
    private fun createSizeSelector(selectedColor: ColorUiModel.ColorItem?): SizeUiModel.SizeSelector? {
        val productDetailDto = productDetailDTO ?: return null
        val dimension = productDetailDto.sizeDimension ?: return null
        val sizeItems = dimension.variations.map { toSizeItem(it, productDetailDto, selectedColor) }

        return sizeItems.takeIf { it.isNotEmpty() }?.let {
            val validateSizes = validateSingleSize(it)
            SizeUiModel.SizeSelector(
                validateSizes.firstOrNull { it.isSelected }?.name,
                validateSizes,
                productDetailDto.hasMeasureGuide
            )
        }
    }

    /**
     * SELECTED when the variation's item belongs to this product id. ENABLED when any item has the
     * variation available, otherwise DISABLED. productId comes from the first item offering the
     * variation.
     */
    private fun toColorItem(
        it: DimensionVariationDTO, productDetailDto: ProductDetailDTO
    ): ColorUiModel.ColorItem {
        val item = productDetailDto.items.firstOrNull { itemDto ->
            itemDto.isVariationAvailable(it.name)
        }
        val state = when {
            it.matches(productDetailDto) -> DimensionState.SELECTED
            item != null -> DimensionState.ENABLED
            else -> DimensionState.DISABLED
        }
        return ColorUiModel.ColorItem(
            item?.productId, it.name, it.url.orEmpty(), state
        )
    }

    private fun toSizeItem(
        dimensionVariationDTO: DimensionVariationDTO,
        productDetailDto: ProductDetailDTO,
        selectedColor: ColorUiModel.ColorItem? = null
    ): SizeUiModel.SizeItem {
        // Valida se possui um item com a variation size e color disponíveis
        val item = productDetailDto.items.firstOrNull { itemDto ->
            (selectedColor?.name?.let { colorName -> itemDto.isVariationAvailable(colorName) }
                ?: true) && itemDto.isVariationAvailable(dimensionVariationDTO.name)
        }

        val state = if (item != null) DimensionState.ENABLED else DimensionState.DISABLED
        return SizeUiModel.SizeItem(dimensionVariationDTO.name, state)
    }

    /**
     * Finds the item whose id equals the variation's id. No such item gives false unless the
     * product id is itself null.
     */
    private fun DimensionVariationDTO.matches(productDetailDto: ProductDetailDTO): Boolean {
        val item = productDetailDto.items.firstOrNull { itemDto ->
            itemDto.id == this.id
        }
        return item?.productId == productDetailDto.id
    }

    /**
     * A null selector leaves selectedSize as it was but still clears the sizeSelector LiveData.
     */
    private fun updateSizeSelector(selectedColor: ColorUiModel.ColorItem?) {
        val selector = createSizeSelector(selectedColor)
        selector?.let { selectedSize = it.selectedSize }
        sizeSelector.value = selector
    }

    /**
     * Images come from the first item with the selected color's variation. Without a color or a
     * matching item, the images shown are left unchanged.
     */
    private fun updateProductImages() {
        if (selectedColor != null) {
            val item = productDetailDTO?.items?.firstOrNull {
                it.hasVariation(selectedColor?.name)
            }

            item?.imageUrls?.let { productImages.value = it }
        }
    }

    private fun loadProductImages() {
        selectableItem?.imageUrls?.let { productImages.value = it }
    }

    /**
     * Fallback chain: the resolved item; else the first available item with the selected color (or
     * the color dimension's first variation); else the first available item; else the first item.
     */
    val selectableItem: ItemDTO?
        get() = itemSelected ?: run {
            val colorName =
                selectedColor?.name ?: productDetailDTO?.colorDimension?.variations?.firstOrNull()?.name

            colorName?.let { colorVariationName ->
                productDetailDTO?.items?.firstOrNull {
                    it.hasVariation(colorVariationName) && it.isAvailable
                }
            } ?: productDetailDTO?.items?.firstOrNull { it.isAvailable }
                ?: productDetailDTO?.items?.firstOrNull()
        }

    companion object {
        /**
         * A single color variation produces no color picker.
         */
        private const val COLOR_DIMENSION_MIN_SIZE = 2
        private const val TAG = "ProductSelectionHelper"
    }
}
