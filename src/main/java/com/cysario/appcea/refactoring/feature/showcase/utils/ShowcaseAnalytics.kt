/*
 * Sends the showcase screen's analytics events through the injected Analytics and builds the
 * screen-name path those events and Selector.update receive. Two private createScreenName
 * overloads turn a data origin into the same path shape, either from a DataOrigin enum or from a
 * plain origin string, with the SHOWCASE screen name as the prefix. Product events first map each
 * Product to a ProductItem with its list position, and most events read
 * ScreenName.mostRecentScreen at call time, so what they report depends on that value when they
 * run.
 */
package com.cysario.appcea.refactoring.feature.showcase.utils

import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.ScreenSelector
import br.com.pelnenia.appb2c.analytics.event.AddToWishlist
import br.com.pelnenia.appb2c.analytics.event.OrderList
import br.com.pelnenia.appb2c.analytics.event.ScreenView
import br.com.pelnenia.appb2c.analytics.event.Search
import br.com.pelnenia.appb2c.analytics.event.SelectContent
import br.com.pelnenia.appb2c.analytics.event.SelectItem
import br.com.pelnenia.appb2c.analytics.event.ViewItemList
import br.com.pelnenia.appb2c.analytics.model.ProductItem
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.enums.ShowcaseConfig
import com.cysario.appcea.refactoring.feature.showcase.model.Product
import com.cysario.appcea.ui.activity.pdp.util.SellerUtil
import com.cysario.appcea.util.Selector
import ela.cea.app.common.util.extension.toDoubleFormat

class ShowcaseAnalytics(private val analytics: Analytics) {

    /**
     * Builds the SHOWCASE screen name plus an origin suffix from a DataOrigin; the string overload
     * further down must give the same result for matching origins.
     */
    private fun createScreenName(
        fromWhere: DataOrigin,
        bannerName: String?,
        categoryName: String?,
        departmentName: String?
    ): String {
        // For example, HOME with a null or empty bannerName gives the SHOWCASE name followed by
        // "/banner_-".
        val showcaseType = when (fromWhere) {
            // String templates write a null department or category as the text null, so both null
            // gives "/null/null".
            DataOrigin.MENUS -> {
                "/${departmentName}/${categoryName}"
            }
            DataOrigin.HOME -> {
                "/banner_${if (bannerName.isNullOrEmpty()) "-" else bannerName}"
            }
            DataOrigin.PUSH -> {
                "/push"
            }
            DataOrigin.DEEPLINK -> {
                "/deeplink"
            }
            // The search-result screen name is appended as it is, with no slash added here.
            DataOrigin.SEARCH -> {
                ScreenSelector.SEARCH_RESULT.nameOfScreen
            }
            else -> {
                "/-"
            }
        }
        return "${ScreenSelector.SHOWCASE.nameOfScreen}$showcaseType"
    }

    /**
     * Sends the same items as selectItem, and both read the current mostRecentScreen for the
     * screen name and the list name.
     */
    private fun selectContent(productItemList: List<ProductItem>) {
        analytics.trackEvent(
            SelectContent.Product(
                screenName = ScreenName.mostRecentScreen,
                items = productItemList,
                itemListName = ScreenName.mostRecentScreen
            )
        )
    }

    private fun selectItem(productItemList: List<ProductItem>) {
        analytics.trackEvent(
            SelectItem(
                screenName = ScreenName.mostRecentScreen,
                items = productItemList,
                itemListName = ScreenName.mostRecentScreen
            )
        )
    }

    /**
     * Fills only the name, id, price, seller, seller type, availability and list position; every
     * other ProductItem field is sent as null.
     */
    private fun toProductItem(product: Product, index: Int): ProductItem {
        return ProductItem(
            productName = product.name,
            productId = product.id,
            category = null,
            brand = null,
            price = product.price.toDoubleFormat(),
            sku = null,
            variant = null,
            quantity = null,
            seller = product.sellerName,
            sellerType = SellerUtil.getSellerType(product.sellerId),
            availability = product.available,
            availabilityTax = null,
            index = index
        )
    }

    /**
     * The event value is the same converted price that goes into the item.
     */
    fun addToWishlist(product: Product, index: Int) {
        analytics.trackEvent(
            AddToWishlist(
                screenName = ScreenName.mostRecentScreen,
                productId = product.id,
                item = toProductItem(product, index),
                value = product.price.toDoubleFormat()
            )
        )
    }

    fun emptyScreenView() {
        // Always reports the search-not-found screen, whatever the current config is.
        analytics.trackEvent(ScreenView(screenName = ScreenSelector.SEARCH_NOT_FOUND.nameOfScreen))
    }

    /**
     * The category and action are fixed text, and only the label, the passed sort name, changes
     * per call.
     */
    fun orderList(name: String) {
        analytics.trackEvent(OrderList(
            screenName = ScreenName.mostRecentScreen,
            eventCategory = "lista-de-produto",
            eventAction ="ordenou",
            eventLabel = name
        ))
    }

    /**
     * The config title is used as the banner name, so it only affects the path when the origin is
     * HOME.
     */
    fun screenView(config: ShowcaseConfig) {
        analytics.trackEvent(
            ScreenView(
                createScreenName(
                    config.dataOrigin,
                    config.title,
                    config.category,
                    config.department
                )
            )
        )
    }

    /**
     * A null query is sent as an empty string, and success is sent as 1 or 0.
     */
    fun search(query: String?, success: Boolean) {
        analytics.trackEvent(
            Search(
                contentType = "product_group",
                searchedString = query ?: "",
                success = if (success) 1 else 0
            )
        )
    }

    /**
     * One single-item list feeds both events, so they report the same product at the same index.
     */
    fun selectContentAndItem(item: Product, index: Int) {
        arrayListOf(toProductItem(item, index)).let {
            selectContent(it)
            selectItem(it)
        }
    }

    /**
     * Sends no analytics event here; it only passes the string-origin path to Selector.update.
     */
    fun updateScreenName (
        fromWhere: String,
        bannerName: String?,
        categoryName: String?,
        departmentName: String?
    ) {
        Selector.update(
            createScreenName(
                fromWhere,
                bannerName,
                categoryName,
                departmentName
            )
        )
    }

    /**
     * Same as updateScreenName, but the origin and names come from the config, as in
     * screenView(config).
     */
    fun updateScreenView (
        config: ShowcaseConfig
    ) = Selector.update(
        createScreenName(
            config.dataOrigin,
            config.title,
            config.category,
            config.department
        )
    )

    /**
     * Takes ProductItems that are already built, so any index numbering is set by the caller.
     */
    fun viewItemList(productsList: List<ProductItem>) {
        analytics.trackEvent(
            ViewItemList(
                screenName = ScreenName.mostRecentScreen,
                items = productsList,
                itemListName = ScreenName.mostRecentScreen
            )
        )
    }

    fun screenView(
        fromWhere: String,
        bannerName: String?,
        categoryName: String?,
        departmentName: String?
    ) {
        analytics.trackEvent(
            ScreenView(
                createScreenName(
                    fromWhere,
                    bannerName,
                    categoryName,
                    departmentName
                )
            )
        )
    }

    private fun createScreenName(
        fromWhere: String,
        bannerName: String?,
        categoryName: String?,
        departmentName: String?
    ): String {
        // The match is exact and case-sensitive, so any other spelling falls to "/-"; "department"
        // here gives the same suffix as DataOrigin.MENUS.
        val showcaseType = when (fromWhere) {
            "banner" -> "/banner_${if (bannerName.isNullOrEmpty()) "-" else bannerName}"
            "department" -> "/${departmentName}/${categoryName}"
            "search" -> ScreenSelector.SEARCH_RESULT.nameOfScreen
            "push" -> "/push"
            "deeplink" -> "/deeplink"
            else -> "/-"
        }
        return "${ScreenSelector.SHOWCASE.nameOfScreen}$showcaseType"
    }
}
