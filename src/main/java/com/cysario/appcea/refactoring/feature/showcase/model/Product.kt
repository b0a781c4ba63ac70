/*
 * Builds the showcase's product model from raw product data, pre-formatting prices and
 * installments and flattening seller and banner data. It also derives the product-click request
 * header and holds a feature toggle and an injected session manager. Price, old price and pix go
 * through formatToCurrency. Installments go through mapToInstallment, and the banner is wrapped in
 * ProductBanner.
 */
package com.cysario.appcea.refactoring.feature.showcase.model

import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.cysario.appcea.refactoring.feature.showcase.data.ProductData
import com.cysario.appcea.ui.activity.pdp.service.dto.showcase.ColorDTO
import com.cysario.appcea.util.SessionManager
import ela.cea.app.common.util.extension.formatToCurrency
import org.koin.java.KoinJavaComponent.inject
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class Product(
    val id: String,
    val name: String,
    val images: List<String>,
    val price: String,
    val oldPrice: String,
    val discount: Int,
    val installments: List<InstallmentItem>?,
    val available: Boolean,
    val tag: String?,
    val banner: ProductBanner?,
    var inWishList: Boolean = false,
    val productClick: String?,
    val sellerName: String?,
    val sellerId: String?,
    val pix: String?,
    val colors: List<ColorDTO>?
) {

    /**
     * Each Product creates its own feature toggle instance when it is constructed.
     */
    val featureToggle = FeatureToggle().newInstance()

    /**
     * Koin resolves the session manager lazily, on first access, not at construction.
     */
    val sessionManager: SessionManager by inject(SessionManager::class.java)

    /**
     * True only for a strictly positive discount; zero or negative discounts count as none.
     */
    fun haveDiscount() = discount > 0

    /**
     * Recomputed on every read as a one-entry map from ADDITIONAL_HEADER_PRODUCT_CLICK to the
     * UTF-8 URL-encoded click value. A space becomes "+" here, and the value is null when
     * productClick is null. Its type matches GoToDetailParams.requestHeaders.
     */
    val productClickHeader: HashMap<String, String>?
        get() = productClick?.let { click ->
        hashMapOf(ADDITIONAL_HEADER_PRODUCT_CLICK to URLEncoder.encode(click, StandardCharsets.UTF_8.toString()))
    }

    /**
     * Default mapping. inWishList stays false, and formatting uses formatToCurrency's own default.
     * A null seller leaves both sellerName and sellerId null.
     */
    constructor(data: ProductData) : this(
        id = data.id,
        name = data.name,
        images = data.images,
        price = data.price.formatToCurrency(),
        oldPrice = data.oldPrice.formatToCurrency(),
        discount = data.discount,
        installments = data.installments?.map { it.mapToInstallment() },
        available = data.available,
        tag = data.tag,
        banner = data.banner?.let { ProductBanner(it) },
        productClick = data.productClick,
        sellerName = data.seller?.name,
        sellerId = data.seller?.id,
        pix = data.pix?.formatToCurrency(),
        colors = data.colors
    )

    /**
     * Same field mapping as the other constructor, but it sets the wishlist flag and passes
     * withSpacing to every currency format. A new field must be added to both constructors.
     */
    constructor(data: ProductData, inWishList: Boolean, withSpacing: Boolean = true) : this(
        id = data.id,
        name = data.name,
        images = data.images,
        price = data.price
            .formatToCurrency(withSpacing),
        oldPrice = data.oldPrice
            .formatToCurrency(withSpacing),
        discount = data.discount,
        installments = data.installments?.map { it.mapToInstallment() },
        available = data.available,
        tag = data.tag,
        banner = data.banner?.let { ProductBanner(it) },
        inWishList = inWishList,
        productClick = data.productClick,
        sellerName = data.seller?.name,
        sellerId = data.seller?.id,
        pix = data.pix?.formatToCurrency(withSpacing),
        colors = data.colors
    )
}
