/*
 * Keeps the shared ScreenName.mostRecentScreen value in step with what the user is looking at, and
 * returns the name it just stored. getScreenFromStep maps checkout steps, getScreenName maps
 * activities, and both update overloads write a name directly. Every path assigns mostRecentScreen
 * and then reads it back. Other code, such as TrackingError.send, reads that same property to tag
 * events with the last screen recorded here, so whichever of these calls ran most recently decides
 * the screen name attached to later errors.
 */
package com.cysario.appcea.util

import android.app.Activity

import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.ScreenSelector

import com.cysario.appcea.feature.paymentInfos.presentation.PaymentMethodsInfoActivity
import com.cysario.appcea.feature.profile.MyProfileActivity
import com.cysario.appcea.refactoring.feature.ceaevc.presentation.CeaevcOptinActivity
import com.cysario.appcea.refactoring.platform.components.dialog.QrCodeScannerDialog
import com.cysario.appcea.ui.activity.BarcodeInputActivity
import com.cysario.appcea.ui.activity.BarcodeScannerActivity
import com.cysario.appcea.ui.activity.BuyLook.BuyLook
import com.cysario.appcea.ui.activity.Cart.CheckoutAddress
import com.cysario.appcea.ui.activity.Cart.cart.CartActivity
import com.cysario.appcea.ui.activity.Orders.MyOrders
import com.cysario.appcea.ui.activity.Orders.OrderDetailActivity
import com.cysario.appcea.ui.activity.StoreDetailActivity
import com.cysario.appcea.ui.activity.WebViewActivity
import com.cysario.appcea.ui.activity.WebViewUtils
import com.cysario.appcea.ui.activity.account.Login
import com.cysario.appcea.ui.activity.account.NewPassword
import com.cysario.appcea.ui.activity.account.NotificationsSettingsActivity
import com.cysario.appcea.ui.activity.account.Settings
import com.cysario.appcea.ui.activity.ceaEvc.likesStatement.LikesStatementActivity
import com.cysario.appcea.ui.activity.ceaEvc.myLoyaltyCard.MyLoyaltyCardActivity
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import com.cysario.appcea.ui.activity.checkout.checkoutDelivery.CheckoutDeliveryActivity
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.CheckoutPaymentActivity
import com.cysario.appcea.ui.activity.checkout.pix.CheckoutPixActivity
import com.cysario.appcea.ui.activity.checkout.summary.CheckoutSummaryActivity
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.ui.activity.pdp.opinion.ProductOpinionActivity
import com.cysario.appcea.ui.activity.profile.EditAddress
import com.cysario.appcea.ui.activity.profile.EditProfileActivity
import com.cysario.appcea.ui.activity.profile.ListAddress
import com.cysario.appcea.ui.activity.qrcode.QrCodeScannerActivity
import com.cysario.appcea.ui.activity.refinar.RefinarActivity
import com.cysario.appcea.ui.activity.selfcheckout.cart.CartSelfCheckoutActivity
import com.cysario.appcea.ui.activity.success.SuccessCheckoutActivity
import com.cysario.appcea.ui.activity.wishlist.WishlistActivity
import com.cysario.appcea.util.tracking.CheckoutScreenStep

/**
 * Holds no state of its own: all state lives in ScreenName, so calls from any caller overwrite the
 * same value.
 */
object Selector {

    /**
     * Maps a checkout step to its screen name, stores it and returns it; for example,
     * PAYMENT_METHOD stores and returns ScreenSelector.CHECKOUT_PAYMENT.nameOfScreen.
     */
    fun getScreenFromStep(step: CheckoutScreenStep) = ScreenName.run {
        // Any step without its own branch falls into the else branch and records CHECKOUT_STORE.
        mostRecentScreen = when (step) {
            CheckoutScreenStep.CART -> ScreenSelector.CART.nameOfScreen
            CheckoutScreenStep.DELIVERY_ADDRESS -> ScreenSelector.CHECKOUT_ADDRESS.nameOfScreen
            CheckoutScreenStep.DELIVERY_TYPE -> ScreenSelector.CHECKOUT_DELIVERY.nameOfScreen
            CheckoutScreenStep.PAYMENT_METHOD -> ScreenSelector.CHECKOUT_PAYMENT.nameOfScreen
            CheckoutScreenStep.REVISION -> ScreenSelector.CHECKOUT_REVISION.nameOfScreen
            else -> ScreenSelector.CHECKOUT_STORE.nameOfScreen
        }

        // Returns the property as read back after the assignment, so the result is whatever
        // ScreenName now holds.
        mostRecentScreen
    }

    /**
     * Branches are tested top to bottom and the first matching type wins, so an activity that is
     * an instance of two listed types gets the earlier one. Each branch goes through update, which
     * records the name as a side effect. CartActivity and CartSelfCheckoutActivity share CART.
     * WebViewActivity takes its name from WebViewUtils.getScreenName through the String overload,
     * and any unlisted activity records OTHER.
     */
    fun getScreenName(activity: Activity) = when (activity) {
        is CartActivity, is CartSelfCheckoutActivity -> update(ScreenSelector.CART)
        is PdpActivity -> update(ScreenSelector.PRODUCT_DETAILS)
        is CheckoutSummaryActivity -> update(ScreenSelector.CHECKOUT_REVISION)
        is CheckoutAddress -> update(ScreenSelector.CHECKOUT_ADDRESS)
        is CheckoutDeliveryActivity -> update(ScreenSelector.CHECKOUT_DELIVERY)
        is CheckoutPaymentActivity -> update(ScreenSelector.CHECKOUT_PAYMENT)
        is EditProfileActivity -> update(ScreenSelector.EDIT_ACCOUNT)
        is SuccessCheckoutActivity -> update(ScreenSelector.CHECKOUT_SUCCESS)
        is ListAddress -> update(ScreenSelector.PROFILE_DELIVERY_ADDRESS)
        is EditAddress -> update(ScreenSelector.PROFILE_DELIVERY_ADDRESS_EDIT)
        is Login -> update(ScreenSelector.LOGIN)
        is MyOrders -> update(ScreenSelector.PROFILE_ORDERS)
        is MyProfileActivity -> update(ScreenSelector.PROFILE)
        is NewLoyaltyActivity -> update(ScreenSelector.LOYALTY)
        is BuyLook -> update(ScreenSelector.BUY_LOOK)
        is NewPassword -> update(ScreenSelector.CHANGE_PASSWORD)
        is RefinarActivity -> update(ScreenSelector.REFINE)
        is StoreDetailActivity -> update(ScreenSelector.STORE_DETAILS)
        is LikesStatementActivity -> update(ScreenSelector.LIKES_EXTRACT)
        is MyLoyaltyCardActivity -> update(ScreenSelector.WALLET)
        is Settings -> update(ScreenSelector.PROFILE_SETTINGS)
        is WishlistActivity -> update(ScreenSelector.PROFILE_WISHLIST)
        is CeaevcOptinActivity -> update(ScreenSelector.CEAEVC)
        is QrCodeScannerActivity -> update(ScreenSelector.QRCODE)
        is QrCodeScannerDialog -> update(ScreenSelector.QRCODE_DIALOG)
        is BarcodeInputActivity -> update(ScreenSelector.BARCODE_INPUT)
        is BarcodeScannerActivity -> update(ScreenSelector.BARCODE_SCANNER)
        is CheckoutPixActivity -> update(ScreenSelector.CHECKOUT_PIX)
        is WebViewActivity -> update(WebViewUtils.getScreenName(activity))
        is PaymentMethodsInfoActivity -> update(ScreenSelector.PAYMENT_METHODS)
        is NotificationsSettingsActivity -> update(ScreenSelector.NOTIFICATIONS_SETTINGS)
        is ProductOpinionActivity -> update(ScreenSelector.PRODUCT_OPINION)
        is OrderDetailActivity -> update(ScreenSelector.ORDERS)
        else -> update(ScreenSelector.OTHER)
    }

    /**
     * Stores the enum's nameOfScreen and returns it; for example, update(ScreenSelector.LOGIN)
     * leaves LOGIN's nameOfScreen in mostRecentScreen.
     */
    fun update(selector: ScreenSelector) = ScreenName.run {
        mostRecentScreen = selector.nameOfScreen
        mostRecentScreen
    }

    /**
     * Stores a free-form name with no check against ScreenSelector, for screens whose name is
     * computed at run time, as WebViewActivity's is.
     */
    fun update(screenName: String) = ScreenName.run {
        mostRecentScreen = screenName
        mostRecentScreen
    }

}
