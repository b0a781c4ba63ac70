/*
 * Turns product detail screen actions into analytics events and sends each one through the
 * injected Analytics. Public methods take a DTO, a UI model or a size, pick the matching private
 * getProductItem overload by argument type, wrap the resulting ProductItem in an event, and call
 * trackEvent. The only shared state is the two constructor dependencies, and the session cart is
 * read only when the add-to-cart event is built. Calls need no fixed order, but each event
 * describes the data as it is at the moment of the call.
 */
package com.cysario.appcea.ui.activity.pdp.analytics.pdp

import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.event.AddToCart
import br.com.pelnenia.appb2c.analytics.event.AddToWishlist
import br.com.pelnenia.appb2c.analytics.event.Click
import br.com.pelnenia.appb2c.analytics.event.EventTracking
import br.com.pelnenia.appb2c.analytics.event.FindSize
import br.com.pelnenia.appb2c.analytics.event.RetireNaLoja
import br.com.pelnenia.appb2c.analytics.event.ScreenView
import br.com.pelnenia.appb2c.analytics.event.SelectContent
import br.com.pelnenia.appb2c.analytics.event.SelectItem
import br.com.pelnenia.appb2c.analytics.event.Share
import br.com.pelnenia.appb2c.analytics.event.ShippingCalculated
import br.com.pelnenia.appb2c.analytics.event.SkuSelected
import br.com.pelnenia.appb2c.analytics.event.ViewItem
import br.com.pelnenia.appb2c.analytics.event.ViewItemList
import br.com.pelnenia.appb2c.analytics.extension.normalizeForEvent
import br.com.pelnenia.appb2c.analytics.model.ProductItem

import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.ui.activity.pdp.adapter.look.PdpLookUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.recommendation.PdpRecommendationUiModel
import com.cysario.appcea.ui.activity.pdp.dialog.look.LookBottomSheetUiModel
import com.cysario.appcea.ui.activity.pdp.service.dto.ItemDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO
import com.cysario.appcea.ui.activity.pdp.util.SellerUtil
import com.cysario.appcea.util.SessionManager

import ela.cea.app.common.util.extension.toDoubleFormat

import java.math.BigDecimal

/**
 * Holds no state of its own besides Analytics and SessionManager, and only addToCart uses the
 * session.
 */
@Suppress("TooManyFunctions")
class PdpAnalytics(private val analytics: Analytics, private val sessionManager: SessionManager) {

    /**
     * Reports the whole session cart, not just the item just added: every cart line becomes a
     * ProductItem. The value is null when totalizers is null. A call made before the session cart
     * is updated sends the old contents.
     */
    fun addToCart(screenName: String) {
        sessionManager.cart.run {
            analytics.trackEvent(
                AddToCart(
                    screenName = screenName,
                    items = items.map { getProductItem(it) },
                    value = totalizers?.totalValue
                )
            )
        }
    }

    fun addToWishlist(
        screenName: String,
        productDetail: ProductDetailDTO?,
        itemSelected: ItemDTO?,
        selectableItem: ItemDTO?
    ) {
        // When productDetail is null, nothing is sent. Two separate items feed the event:
        // selectableItem supplies the price and itemSelected supplies sku, size and quantity.
        productDetail?.let { productDetailNotNull ->
            getAddToWishlistEvent(screenName, productDetailNotNull, itemSelected, selectableItem).let {
                analytics.trackEvent(it)
            }
        }
    }

    /**
     * The event value is the same selectableItem price that goes into the item, so both are null
     * together.
     */
    @Suppress("LongMethod")
    private fun getAddToWishlistEvent(
        screenName: String,
        productDetailDTO: ProductDetailDTO,
        itemSelected: ItemDTO?,
        selectableItem: ItemDTO?
    ) = AddToWishlist(
        screenName = screenName,
        productId = productDetailDTO.id,
        item = getProductItem(
            productDetailDTO,
            itemSelected,
            selectableItem
        ),
        value = selectableItem?.priceItem
    )

    /**
     * The category joins the categories with "/", so ["Feminino","Blusas"] becomes
     * "Feminino/Blusas". A null list gives null and an empty list gives an empty string. variant
     * is the "Tamanho" variation of the selected item, and index stays null unless a caller passes
     * one.
     */
    @Suppress("LongMethod")
    private fun getProductItem(
        productDetailDTO: ProductDetailDTO,
        itemSelected: ItemDTO?,
        selectableItem: ItemDTO?,
        index: Int? = null
    ) = ProductItem(
        productName = productDetailDTO.name,
        productId = productDetailDTO.id,
        category = productDetailDTO.categories?.joinToString("/"),
        brand = productDetailDTO.brand,
        price = selectableItem?.priceItem,
        sku = itemSelected?.id,
        variant = itemSelected?.getVariationName("Tamanho"),
        quantity = itemSelected?.availableQuantity,
        seller = productDetailDTO.seller?.sellerName,
        sellerType = productDetailDTO.seller?.getSellerType(),
        availability = productDetailDTO.isAvailable(),
        availabilityTax = productDetailDTO.availability.tax,
        index = index
    )

    fun findSize(screenName: String, productId: String) {
        analytics.trackEvent(FindSize(screenName = screenName, productId = productId))
    }

    /**
     * One tap on the size bottom sheet sends two events, in this order: a Click with the raw
     * label, then an EventTracking under category "error" with the label passed through
     * normalizeForEvent.
     */
    fun logSelectSizeBottomSheetEvent(screenName: String, label: String) {
        analytics.run {
            trackEvent(Click(screenName, label))
            trackEvent(
                EventTracking(
                    screenName = screenName,
                    eventCategory = "error",
                    eventAction = "clicou",
                    eventLabel = label.normalizeForEvent()
                )
            )
        }
    }

    /**
     * Sends the same constant label on every call; only the screen name changes.
     */
    fun newMeasurementGuideClick(screenName: String) {
        analytics.trackEvent(
            EventTracking(
                screenName = screenName,
                eventCategory = "compra",
                eventAction = "clicou",
                eventLabel = "guia-de-medidas"
            )
        )
    }

    /**
     * Both private helpers tag the list with the recommendation list name. Look bottom sheet
     * selections go through the public selectItem overload, which uses BUY_LOOK_ITEM_LIST instead.
     */
    private fun selectContent(screenName: String, productItemList: List<ProductItem>) {
        with(analytics) {
            trackEvent(SelectContent.Product(screenName, productItemList, PRODUCT_RECOMMENDATION_ITEM_LIST))
        }
    }

    private fun selectItem(screenName: String, productItemList: List<ProductItem>) {
        with(analytics) {
            trackEvent(SelectItem(screenName, productItemList, PRODUCT_RECOMMENDATION_ITEM_LIST))
        }
    }

    /**
     * Builds the same item as the wishlist event; only the event type differs.
     */
    private fun getViewItemEvent(
        screenName: String,
        productDetailDTO: ProductDetailDTO,
        itemSelected: ItemDTO?,
        selectableItem: ItemDTO?
    ) = ViewItem(
        screenName = screenName,
        item = getProductItem(
            productDetailDTO,
            itemSelected,
            selectableItem
        ),
        value = selectableItem?.priceItem
    )

    fun retireNaLoja(screenName: String, productId: String) {
        analytics.trackEvent(RetireNaLoja(screenName, productId))
    }

    fun screenView(screenName: String) {
        analytics.trackEvent(
            ScreenView(screenName)
        )
    }

    /**
     * Builds the item once so SelectContent and SelectItem carry the same single item, with the
     * card position as index.
     */
    fun selectContentAndItem(
        screenName: String,
        item: PdpRecommendationUiModel.Item,
        index: Int
    ) {
        val productItem = listOf(getProductItem(item, index))
        // Both events receive the same one-element list, so their item and index match.
        selectContent(screenName, productItem)
        selectItem(screenName, productItem)
    }

    fun share(screenName: String, productId: String) {
        analytics.trackEvent(Share(screenName = screenName, productId = productId))
    }

    /**
     * The sellerType becomes an empty string when the product has no seller or the seller yields
     * no type. value and time are forwarded unchanged.
     */
    fun shippingCalculated(
        screenName: String,
        productDetailDTO: ProductDetailDTO,
        value: Double,
        time: String
    ) {
        with(analytics) {
            trackEvent(
                ShippingCalculated(
                    screenName = screenName,
                    productId = productDetailDTO.id,
                    value = value,
                    sellerType = productDetailDTO.seller?.getSellerType().orEmpty(),
                    time = time
                )
            )
        }
    }

    /**
     * itemVariant takes the item's full name, unlike the ProductDetailDTO item, which uses only
     * the "Tamanho" variation.
     */
    fun skuSelected(screenName: String, productId: String, item: ItemDTO) {
        analytics.trackEvent(
            SkuSelected(
                screenName = screenName,
                productId = productId,
                itemId = item.id,
                itemVariant = item.name
            )
        )
    }

    fun viewItem(
        screenName: String,
        productDetail: ProductDetailDTO?,
        itemSelected: ItemDTO?,
        selectableItem: ItemDTO?
    ) {
        // When productDetail is null, nothing is sent. This and the look-item overload are the
        // only calls here that pass Tracker.Type arguments; this one names both FIREBASE and
        // CRITEO.
        productDetail?.let { productDetailNotNull ->
            analytics.trackEvent(
                getViewItemEvent(screenName, productDetailNotNull, itemSelected, selectableItem),
                Tracker.Type.FIREBASE,
                Tracker.Type.CRITEO
            )
        }
    }

    /**
     * The default screen name is read from ScreenName.mostRecentScreen each time the method is
     * called. Every product goes out with a null index. An empty list still sends a ViewItemList
     * with no products.
     */
    fun viewItemList(
        screenName: String = ScreenName.mostRecentScreen,
        items: List<PdpRecommendationUiModel.Item>
    ) {
        val products = items.map { getProductItem(it) }

        analytics.trackEvent(
            ViewItemList(screenName, products, PRODUCT_RECOMMENDATION_ITEM_LIST)
        )
    }

    /**
     * Recommendation cards carry no category, brand, variant, quantity or tax, so those are sent
     * as null; index stays null when called from viewItemList. The price goes through its
     * decimal text, so the Double matches the digits toString prints, and BigDecimal throws
     * NumberFormatException if that text is not a plain number, such as "NaN".
     */
    private fun getProductItem(item: PdpRecommendationUiModel.Item, index: Int? = null) = ProductItem(
        productName = item.name,
        productId = item.id,
        category = null,
        brand = null,
        price = BigDecimal(item.price.toString()).toDouble(),
        sku = null,
        variant = null,
        quantity = null,
        seller = item.sellerName,
        sellerType = item.sellerType,
        availability = item.isAvailable,
        availabilityTax = null,
        index = index
    )

    /**
     * The value is converted exactly like the item price, so an unparsable price fails here before
     * any event is sent.
     */
    fun addToWishlist(screenName: String, item: PdpRecommendationUiModel.Item, index: Int) {
        analytics.trackEvent(
            AddToWishlist(
                screenName = screenName,
                productId = item.id,
                item = getProductItem(item, index),
                value = BigDecimal(item.price.toString()).toDouble()
            )
        )
    }

    /**
     * Passes only Tracker.Type.FIREBASE. The discounted price text is converted once for the event
     * value and again inside getProductItem, so the value and the item price match.
     */
    fun viewItem(screenName: String, item: PdpLookUiModel.Item, index: Int) {
        analytics.trackEvent(
            item.discountedPrice.toDoubleFormat().let {
                ViewItem(
                    screenName = screenName,
                    item = getProductItem(item, index),
                    value = it
                )
            },
            Tracker.Type.FIREBASE
        )
    }

    /**
     * The screen name comes from ScreenName.mostRecentScreen rather than from the caller. A null
     * size leaves sku and variant null, which reports the product before any size is chosen.
     */
    fun selectItem(
        uiModel: LookBottomSheetUiModel,
        sizeUiModel: LookBottomSheetUiModel.Size?
    ) {
        analytics.trackEvent(
            SelectItem(
                screenName = ScreenName.mostRecentScreen,
                items = listOf(getProductItem(uiModel, sizeUiModel)),
                itemListName = BUY_LOOK_ITEM_LIST
            )
        )
    }

    /**
     * Unlike selectItem, this requires a size, because itemId and itemVariant both come from it.
     */
    fun skuSelected(
        uiModel: LookBottomSheetUiModel,
        sizeUiModel: LookBottomSheetUiModel.Size
    ) {
        analytics.trackEvent(
            SkuSelected(
                screenName = ScreenName.mostRecentScreen,
                productId = uiModel.productId,
                itemId = sizeUiModel.itemId,
                itemVariant = sizeUiModel.name
            )
        )
    }

    /**
     * productId is filled from item.itemId, the same field the item's own productId uses. The
     * value is the converted discounted price, so it matches the item price.
     */
    fun addToWishlist(screenName: String, item: PdpLookUiModel.Item, index: Int) {
        analytics.trackEvent(
            AddToWishlist(
                screenName = screenName,
                productId = item.itemId,
                item = getProductItem(item, index),
                value = item.discountedPrice.toDoubleFormat()
            )
        )
    }

    /**
     * Look items are always reported as available, and the index is required here, unlike the
     * recommendation overload. The price is the discounted price rather than a list price.
     */
    private fun getProductItem(item: PdpLookUiModel.Item, index: Int) = ProductItem(
        productName = item.productName,
        productId = item.itemId,
        category = null,
        brand = null,
        price = item.discountedPrice.toDoubleFormat(),
        sku = null,
        variant = null,
        quantity = null,
        seller = item.sellerName,
        sellerType = item.sellerType,
        availability = true,
        availabilityTax = null,
        index = index
    )

    /**
     * index comes from the bottom sheet model itself, and the seller type is derived from the
     * seller id.
     */
    private fun getProductItem(
        uiModel: LookBottomSheetUiModel,
        sizeUiModel: LookBottomSheetUiModel.Size?
    ) = ProductItem(
        productName = uiModel.productName,
        productId = uiModel.productId,
        category = null,
        brand = null,
        price = uiModel.price.toDoubleFormat(),
        quantity = null,
        seller = uiModel.sellerName,
        sellerType = SellerUtil.getSellerType(uiModel.sellerId),
        availability = true,
        availabilityTax = null,
        index = uiModel.index,
        sku = sizeUiModel?.itemId,
        variant = sizeUiModel?.name
    )

    /**
     * Cart items are always reported as available; the numeric product id is sent as text in
     * productId.
     */
    private fun getProductItem(item: CartItemModel) = ProductItem(
        productName = item.name,
        productId = item.productId.toString(),
        category = item.category,
        brand = null,
        seller = item.seller?.sellerName,
        sellerType = SellerUtil.getSellerType(item.seller?.sellerId),
        sku = item.itemId,
        variant = item.skuName,
        quantity = item.quantity,
        price = item.price,
        availability = true,
        availabilityTax = null,
        index = item.index
    )

    /**
     * These are the two list names used in the events. Recommendation impressions, selections and
     * content use the first, and look bottom sheet selections use the second.
     */
    companion object {
        private const val PRODUCT_RECOMMENDATION_ITEM_LIST = "vitrine-infinita-pdp"
        private const val BUY_LOOK_ITEM_LIST = "compre-o-look"
    }
}
