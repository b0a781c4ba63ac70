/*
 * Drives a cart screen. Most actions show loading on the view, may first change the local
 * CartModel, then send a request through CartController; its callback passes the returned cart to
 * the view or reports an error through sendAppError, then hides loading. Loading by order form id
 * either refreshes the view or merges the session's earlier cart into the fetched one, and the
 * merge then reloads with the refresh mode. Adding to a cart that has no order form id creates one
 * first, and creation then re-enters addToCart. Remote config decides whether coupons are on, and
 * the region toggle decides how a failed profile save is handled.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart

import android.content.Context
import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.CouponsScreenModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.domian.model.GiftCartViewModel
import com.cysario.appcea.domian.model.cart.CartItemDeliveryOptionsViewModel
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.cart.MergedCartModel
import com.cysario.appcea.refactoring.feature.region.domain.RegionToggle
import com.cysario.appcea.refactoring.feature.region.domain.extensions.parseRegion
import com.cysario.appcea.refactoring.feature.region.presentation.verifyaddress.RegionVerifyActivity
import com.cysario.appcea.ui.activity.Cart.cart.CartActivity
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.util.extension.orFalse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * mContext is cast to CartActivity when a profile save fails with the region pilot on, so any
 * other Context type would throw on that path.
 */
class CartPresenter(internal val mContext: Context, internal val mView: CartContract.View) : CartContract.Presenter, KoinComponent {

    /**
     * Every server request goes through this controller. Each callback also passes itself as the
     * third argument to sendAppError.
     */
    internal val cartController = CartController()

    /**
     * Resolved lazily by Koin through KoinComponent and read only by isCouponsEnabled.
     */
    private val remoteConfig: FirebaseRemoteConfigProvider by inject()

    /**
     * Read only in the failure branch of saveProfile.
     */
    private val regionToggle: RegionToggle by inject()

    /**
     * Built eagerly when the presenter is constructed, from the same context used for all
     * requests.
     */
    private val trackingUtils = TrackingUtils.newInstance(mContext, FirebaseAnalytics.getInstance(mContext))

    override fun loadCart(orderFormId: String, updateView: Boolean) {
        mView.showLoading()
        val sessionManager = SessionManager.getInstance(mContext)
        // Read before the request so that mergeTwoCarts gets the session cart as it stood when
        // this call started.
        val oldCartModel = sessionManager.cart

        // updateView true sends the fetched cart to addCoupon; false merges it with oldCartModel.
        // mergeTwoCarts always reloads with true, so one merge pass ends in a refresh and never
        // triggers a second merge.
        if (updateView) sessionManager.setCartCacheDisabled()
        else sessionManager.setCartCacheEnabled()

        cartController.getResumeCart(orderFormId, mContext, object : ServerCallback.BackCart {
            override fun onFailure(error: AppError) {
                mView.showError(error)
                mView.hideLoading()
            }

            override fun onSuccess(cart: CartModel?, message: String?) {
                cart?.let {
                    if (updateView) mView.addCoupon(cart.parseRegion(mContext))
                    else mergeTwoCarts(oldCartModel, cart)
                } ?: cartController.sendAppError(mContext.getString(R.string.error_unknown), "", this)

                // Runs on both branches, even though the merge branch starts another request that
                // shows loading again through loadCart.
                mView.hideLoading()
            }
        })
    }

    override fun addItemProduct(cartModel: CartModel, postalCodeStore: String?, cartItem: CartItemModel) {
        mView.showLoading()
        // The local quantity goes up by one before the request, so updateProduct receives the cart
        // with the new count already applied.
        addItemToCart(1, cartItem, cartModel)
        trackingUtils.addToCart(cartItem)

        cartController.updateProduct(mContext, cartModel, cartItem, object : ServerCallback.BackCart {
            override fun onFailure(error: AppError) {
                mView.showError(error)
                mView.hideLoading()
            }

            override fun onSuccess(cart: CartModel?, message: String?) {
                // Success needs both a cart and a null or empty message. A cart that arrives with
                // a message is reported as an error, and the unknown-error string is used only
                // when the message is null.
                if ((cart != null) && (message.isNullOrEmpty())) {
                    mView.addProductSuccess(cart)

                } else {
                    cartController.sendAppError(message ?: mContext.getString(R.string.error_unknown), "", this)
                }

                mView.hideLoading()
            }
        })
    }

    override fun deleteProduct(cartModel: CartModel, postalCodeStore: String?, cartItem: CartItemModel, unitsRemoved: Int) {
        // The local cart is adjusted before loading is shown and before the removal request is
        // sent.
        removeItemFromCart(unitsRemoved, cartItem, cartModel)
        mView.showLoading()
        // Tracked as a full removal whatever unitsRemoved is.
        trackingUtils.removeAllFromCart(cartItem)

        cartController.removeItemById(mContext, cartModel, cartItem, object : ServerCallback.BackCart {
            override fun onFailure(error: AppError) {
                mView.showError(error)
                mView.hideLoading()
            }

            override fun onSuccess(cart: CartModel?, message: String?) {
                if ((cart != null) && (message.isNullOrEmpty())) {
                    mView.removeProductSuccess(cart)
                } else {
                    cartController.sendAppError(message ?: mContext.getString(R.string.error_unknown), "", this)
                }

                mView.hideLoading()
            }
        })
    }

    override fun subtractItemProduct(cartModel: CartModel, postalCodeStore: String?, cartItem: CartItemModel, unitsRemoved: Int) {
        // Same local adjustment as deleteProduct, but the server call is an update rather than a
        // removal. A successful result still goes to removeProductSuccess.
        removeItemFromCart(unitsRemoved, cartItem, cartModel)
        mView.showLoading()
        trackingUtils.removeUnitFromCart(cartItem)

        cartController.updateProduct(mContext, cartModel, cartItem, object : ServerCallback.BackCart {
            override fun onFailure(error: AppError) {
                mView.showError(error)
                mView.hideLoading()
            }

            override fun onSuccess(cart: CartModel?, message: String?) {
                if ((cart != null) && (message.isNullOrEmpty())) {
                    mView.removeProductSuccess(cart)

                } else {
                    cartController.sendAppError(message ?: mContext.getString(R.string.error_unknown), "", this)
                }

                mView.hideLoading()
            }
        })
    }

    override fun isCouponsEnabled(): Boolean {
        val listType = object : TypeToken<CouponsScreenModel>() {}.type
        // Gson parses the JSON text stored under the couponsScreen key. If the parse gives null,
        // or enable is null, orFalse turns the result into false.
        val coupons = Gson().fromJson<CouponsScreenModel>(remoteConfig.getString("couponsScreen"), listType)

        return coupons?.enable.orFalse()
    }

    override fun selectGiftCart(gift: GiftCartViewModel) {
        mView.showLoading()
        cartController.selectGiftCart(mContext, gift, object : ServerCallback.BackCart {
            override fun onFailure(error: AppError) {
                mView.showError(error)
                mView.hideLoading()
            }

            override fun onSuccess(cart: CartModel?, message: String?) {
                // The message is ignored, and a null cart is passed on to the view as is.
                mView.giftCartSuccess(cart)
                mView.hideLoading()
            }
        })
    }

    override fun changeDelivery(itemId: String?, delivery: CartItemDeliveryOptionsViewModel, zipCode: String?) {
        // A null itemId does nothing: no request and no loading shown.
        itemId?.let {
            mView.showLoading()
            cartController.changeDelivery(mContext, itemId, delivery, zipCode, object : ServerCallback.BackCart {
                override fun onFailure(error: AppError) {
                    mView.showError(error)
                    mView.hideLoading()
                }

                override fun onSuccess(cart: CartModel?, message: String?) {
                    cart?.let {
                        // A cart that carries a message is reported and still delivered to the
                        // view. A null cart only hides loading.
                        if (!it.message.isNullOrEmpty()) cartController.sendAppError(it.message ?: mContext.getString(R.string.error_unknown), "", this)
                        mView.changeDeliverySuccess(it)
                    }
                    mView.hideLoading()
                }
            })
        }
    }

    /**
     * Only a cart with a non-empty orderFormId is refreshed from the server. A null cart or a
     * missing id falls through to createCart, which relies on the loading shown here because it
     * shows none itself.
     */
    override fun loadCart(cart: CartModel?) {
        mView.showLoading()
        cart?.let {
            if (it.orderFormId.isNullOrEmpty().not()) {
                cartController.getResumeCart(mContext, object : ServerCallback.BackCart {
                    override fun onFailure(error: AppError) {
                        mView.showError(error)
                        mView.hideLoading()
                    }

                    override fun onSuccess(resumeCart: CartModel?, message: String?) {
                        resumeCart?.let { mView.updateCart(it.parseRegion(mContext)) }
                                ?: cartController.sendAppError(mContext.getString(R.string.error_unknown), "", this)

                        mView.hideLoading()
                    }
                })
                // Keeps the refresh path from also creating a new cart below.
                return
            }
        }

        createCart()
    }

    override fun addToCart(cartItem: CartItemModel?, postalCodeStore: String?, sla: String?) {
        val cartModel = SessionManager.getInstance(mContext).cart

        if (cartModel.orderFormId.isNullOrEmpty().not()) {

            // For an item already in the cart, the first entry with the same itemId is increased
            // in place. Otherwise a new model starts at quantity 1 with the given id and seller.
            val bookItem = if (SessionManager.getInstance(mContext).hasItemInCart(cartItem?.itemId)) {
                cartModel.items.first { it.itemId == cartItem?.itemId }.also { it.quantity++ }
            } else {
                CartItemModel().also {
                    it.itemId = cartItem?.itemId
                    it.quantity = 1
                    it.seller = cartItem?.seller
                }
            }

            // The chosen SLA becomes the item's only delivery option and is marked as selected.
            val deliveryModel = CartItemDeliveryOptionsViewModel()
            deliveryModel.name = sla
            deliveryModel.selected = true

            bookItem.deliveryOptions = listOf(deliveryModel)
            bookItem.attachments = cartItem?.attachments

            val listItens = cartModel.items.toMutableList()
            // Checked by reference, so an existing entry that was increased in place is not added
            // a second time.
            if (listItens.none { it === bookItem }) listItens.add(bookItem)
            cartModel.items = listItens

            // Existing items go through an update request; new items go through addProducts with
            // the store postal code.
            if (SessionManager.getInstance(mContext).hasItemInCart(cartItem?.itemId)) {
                updateProductInCart(cartModel, bookItem)

            } else {
                mView.showLoading()
                cartController.addProducts(mContext, cartModel, bookItem, postalCodeStore, object : ServerCallback.BackCart {
                    override fun onFailure(error: AppError) {
                        mView.showError(error)
                        mView.hideLoading()
                    }

                    override fun onSuccess(cart: CartModel?, message: String?) {
                        // A top-level message and the cart's own message are each reported, and a
                        // non-null cart still reaches the view. The unknown-error string is sent
                        // only when there is neither a cart nor a message.
                        if (message.isNullOrEmpty().not()) cartController.sendAppError(message, "", this)
                        if (cart?.message.isNullOrEmpty().not()) cartController.sendAppError(cart?.message.orEmpty(), "", this)

                        cart?.let { mView.addProductSuccess(it) } ?: run {
                            if (message.isNullOrEmpty()) cartController.sendAppError(mContext.getString(R.string.error_unknown), "", this)
                        }
                        mView.hideLoading()
                    }
                })
            }
        } else createCart(cartItem, postalCodeStore, sla)
    }

    /**
     * Any outcome ends in a reload with updateView true. The merged cart's id is used on success,
     * and the new cart's id on failure if it has one.
     */
    internal fun mergeTwoCarts(oldCartModel: CartModel, newCartModel: CartModel) {
        cartController.addCurrentProductsToNewCart(mContext, oldCartModel, newCartModel, object : ServerCallback.BackMergedCart {
            override fun onFailure(message: String?) {
                // Failure text is shown through the success-message display.
                mView.showSuccessMessage(message)
                newCartModel.orderFormId?.let { loadCart(it, true) }
            }

            override fun onSuccess(mergedCart: MergedCartModel?) {
                mergedCart?.let {
                    loadCart(mergedCart.orderFormId, true)
                    mView.showSuccessMessage("Sua sacola foi sincronizada com sucesso!")
                } ?: onFailure(mContext.getString(R.string.error_unknown))
            }

            override fun onFailure(error: AppError) {
                mView.showSuccessMessage(error.description)
                newCartModel.orderFormId?.let { loadCart(it, true) }
            }
        })
    }

    private fun updateProductInCart(cartModel: CartModel, bookItem: CartItemModel) {
        mView.showLoading()

        cartController.updateProduct(mContext, cartModel, bookItem, object : ServerCallback.BackCart {
            override fun onFailure(error: AppError) {
                mView.showError(error)
                mView.hideLoading()
            }

            override fun onSuccess(cartModel: CartModel?, message: String?) {
                // A null cart reports the message, or the unknown-error text, and returns before
                // the view is updated.
                val cart = cartModel ?: return cartController.sendAppError(message ?: mContext.getString(R.string.error_unknown), "", this)
                if (!message.isNullOrEmpty()) cartController.sendAppError(message, "", this)
                if (cart.message.isNullOrEmpty().not()) {
                    cartController.sendAppError(cart.message.orEmpty(), "", this)
                    // Cleared after it is reported so that the cart handed to addProductSuccess
                    // carries no message.
                    cart.message = ""
                }

                mView.addProductSuccess(cart)
                mView.hideLoading()
            }
        })
    }

    /**
     * With no item, the new cart goes straight to updateCart. With an item, creation re-enters
     * addToCart.
     */
    private fun createCart(cartItem: CartItemModel? = null, postalCodeStore: String? = null, sla: String? = null) {
        cartController.createCart(this.mContext, object : ServerCallback.BackCart {
            override fun onFailure(error: AppError) {
                mView.showError(error)
                mView.hideLoading()
            }

            override fun onSuccess(cart: CartModel?, message: String?) {
                cart?.let {
                    if (cartItem == null) mView.updateCart(it)
                    else addToCart(cartItem, postalCodeStore, sla)

                } ?: cartController.sendAppError(mContext.getString(R.string.error_unknown), "", this)

                mView.hideLoading()
            }
        })
    }

    override fun saveProfile() {
        mView.showLoading()

        cartController.saveCheckoutProfile(mContext, object : ServerCallback.BackBoolean {
            override fun onFailure(error: AppError) {
                // With the region pilot on, a failure opens region verification instead of showing
                // the error.
                if (regionToggle.pilotEnable) {
                    RegionVerifyActivity.newInstance(mContext as CartActivity)

                } else {
                    mView.showError(error)
                    mView.hideLoading()
                }
            }

            override fun onSuccess(successful: Boolean?) {
                mView.saveProfileSuccess()
                mView.hideLoading()
            }
        })
    }

    /**
     * The partial branch finds the entry by item.index, not by reference, so the index must match
     * the item's position in cartModel.items; an out-of-range index changes nothing. For quantity
     * 3, removing 1 leaves 2 at that index, and removing 3 drops the item from the list.
     */
    fun removeItemFromCart(quantityRemoved: Int, item: CartItemModel, cartModel: CartModel) {
        if (quantityRemoved == item.quantity) {
            cartModel.items = cartModel.items - item // if the item is totally removed

        } else {
            cartModel.items.getOrNull(item.index)?.let { // if the item is not completely removed save here how much is left in the cart
                it.quantity -= quantityRemoved
            }
        }
    }

    /**
     * Finds the entry by item.index. Quantity 2 plus 1 gives 3, and an out-of-range index leaves
     * the cart unchanged.
     */
    fun addItemToCart(quantityAdded: Int, item: CartItemModel, cartModel: CartModel) {
        cartModel.items.getOrNull(item.index)?.let {
            it.quantity += quantityAdded
        }
    }

}
