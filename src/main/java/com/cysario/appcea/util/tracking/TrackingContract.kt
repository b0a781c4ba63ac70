/*
 * Declares the older, deprecated tracking surface, with one method for each tracked action. The
 * actions run from sign-up, login and screen views through cart changes, checkout steps, and
 * payment and shipping info, up to campaign and notification state. The only checked exception
 * declared is the one on purchase. Default arguments let callers pass only the data that is
 * required.
 */
package com.cysario.appcea.util.tracking

import android.os.Bundle
import com.cysario.appcea.domian.model.ProductsViewModel
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.detail.Dimension
import com.cysario.appcea.domian.model.detail.Item
import com.cysario.appcea.domian.model.detail.ProductDetail
import com.cysario.appcea.domian.model.loyalty.Loyalty
import com.cysario.appcea.util.tracking.model.AddPaymentInfoStatusEnum
import com.cysario.appcea.util.tracking.model.ContentEventModel
import java.io.IOException

@Deprecated("Should use Analytics and Trackers in new analytics module.")
interface TrackingContract {
    @Throws(IOException::class)
    fun purchase(cart: CartModel?)
    fun signUp()
    fun login()
    /**
     * normalizeScreenName defaults to true. BaseTracking.screenView has no such flag and always
     * normalizes.
     */
    fun screenView(
        screenName: String,
        keyword: String? = null,
        sku: String? = null,
        normalizeScreenName: Boolean = true,
        variant: String? = null
    )
    fun bannerClick(banner: String)
    fun bannerImpressions(vararg bannersName: String)
    fun loyaltyInfo(loyalty: Loyalty)
    fun tutorialBegin()
    fun tutorialComplete()
    fun appOpen(isLoggedIn: Boolean)
    fun firstOpen()
    fun shareProduct(product: ProductDetail)
    /**
     * Builds an item Bundle from a product. quantity defaults to 1, and categories defaults to
     * none.
     */
    fun createProductBundle(
        item: ProductsViewModel,
        quantity: Int = 1,
        categories: List<String>? = null,
        isLegacyItems: Boolean = false
    ): Bundle

    /**
     * The same Bundle builder as the product overload, but it takes a cart item.
     */
    fun createProductBundle(
        item: CartItemModel,
        quantity: Int = 1,
        categories: List<String>? = null,
        isLegacyItems: Boolean = false
    ): Bundle

    fun addToCart(item: CartItemModel?, isWebLive: Boolean = false)
    fun removeFromCart(item: CartItemModel?)
    /**
     * quantity defaults to 1, so with no argument this call removes a single unit.
     */
    fun removeUnitFromCart(item: CartItemModel?, quantity: Int = 1)
    fun removeAllFromCart(item: CartItemModel?)
    fun addToWishlist(product: ProductsViewModel)
    fun viewItem(productDetail: ProductDetail, item: Item?, dimensions: Dimension?)
    fun skuSelected(item: Item)
    fun viewCart(result: CartModel)
    /**
     * paymentInfo defaults to an empty string. In addPaymentInfo, the same argument is nullable
     * and defaults to null.
     */
    fun checkoutProgress(
        cart: CartModel,
        step: CheckoutScreenStep,
        paymentInfo: String = ""
    )

    fun beginCheckout(cart: CartModel)
    fun eventTracking(isEnabled: Boolean)
    fun searchResults(term: String?)
    fun ceaevcOptinView()

    fun ceaevcActivationView()

    /**
     * status has no default, so every call must state the outcome.
     */
    fun addPaymentInfo(
        cart: CartModel,
        paymentInfo: String? = null,
        status: AddPaymentInfoStatusEnum
    )

    fun ceaevcRegisterView()

    fun addShippinginfo(cart: CartModel, shippingTier: String, screenName: String)

    fun contentView(model: ContentEventModel)

    fun campaign(utmSource: String?, utmCampaign: String?, utmMedium: String?)

    fun notificationEnabled(enabled: Boolean)

    /**
     * This call takes raw product fields, not the ProductsViewModel taken by addToWishlist. The
     * two names differ only in the case of "List".
     */
    fun addToWishList(
        productId: String,
        productName: String,
        productPrice: Double,
        categoryName: String? = null
    )

    fun findSizeDimensions(product: ProductDetail)
    fun itemMenuClickQrCode()
}
