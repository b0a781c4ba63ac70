/*
 * Drives the self-checkout cart screen by turning view requests into asynchronous controller calls
 * and feeding the results back to the view. Each request calls showLoading first and hideLoading
 * in both callback branches, so the spinner stays balanced. Cart-changing calls go through one
 * CartSelfCheckoutController instance, and saving the profile goes through a CartController. A
 * successful callback without a cart is sent to sendAppError with the same callback object, not
 * straight to the view. Whether coupons are enabled is read from remote config JSON on each call.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart

import android.content.Context

import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.CouponsScreenModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.ui.activity.selfcheckout.cart.controller.CartSelfCheckoutController
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager

import ela.cea.app.common.util.extension.orFalse

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CartSelfCheckoutPresenter(private val mContext: Context, private val mView: CartSelfCheckoutContract.View):
    CartSelfCheckoutContract.Presenter, KoinComponent{
    /**
     * One controller instance per presenter, shared by the add, remove, create and resume cart
     * calls.
     */
    private val selfCheckoutController = CartSelfCheckoutController()
    override fun addProduct(itemId: String?, item: CartItemModel?) {
        mView.showLoading()
        // The explicit itemId wins; otherwise the item's own id is used, and an empty string is
        // sent if both are null.
        selfCheckoutController.addProduct(mContext, (itemId ?: item?.itemId).orEmpty(),object:ServerCallback.BackCart{
            override fun onSuccess(result: CartModel?, message: String?) {
                // Success needs both a cart and an empty or null message. A cart that comes with a
                // message is still treated as an error.
                if (result != null && message.isNullOrEmpty()){
                    mView.addProductSuccess(result)
                }else{
                    // The server message is preferred over the generic unknown-error text, and
                    // this callback is passed along with it.
                    selfCheckoutController.sendAppError(message ?: mContext.getString(R.string.error_unknown),"",this)
                }
                mView.hideLoading()
            }

            override fun onFailure(appError: AppError) {
                mView.hideLoading()
                mView.showErrorMessage(appError)
            }
        })
    }

    /**
     * quantity is passed to removeProduct as given, with no range check here.
     */
    override fun deleteProduct(item: CartItemModel, quantity: Int) {
        mView.showLoading()
        selfCheckoutController.removeProduct(mContext,item.itemId.orEmpty(),quantity,object:ServerCallback.BackCart{
            override fun onSuccess(result: CartModel?, message: String?) {
                // Unlike addProduct, any message is ignored here. A non-null cart alone counts as
                // success and refreshes the whole cart view.
                if (result != null){
                    mView.showCart(result)
                }else{
                    selfCheckoutController.sendAppError(mContext.getString(R.string.error_unknown),"",this)
                }
                mView.hideLoading()
            }

            override fun onFailure(appError: AppError) {
                mView.hideLoading()
                mView.showErrorMessage(appError)
            }
        })
    }

    /**
     * Koin resolves this lazily, on first use in isCouponsEnabled.
     */
    private val remoteConfig: FirebaseRemoteConfigProvider by inject()

    override fun isCouponsEnabled(): Boolean {
        val couponsEnableType = object : TypeToken<CouponsScreenModel>() {}.type
        // Parses the "couponsScreen" remote-config value as JSON on every call. Nothing is cached.
        val couponsScreenModel =
            Gson().fromJson<CouponsScreenModel>(remoteConfig.getString("couponsScreen"), couponsEnableType)

        // A null model or a null enable flag both give false.
        return couponsScreenModel?.enable.orFalse()
    }
    override fun loadCart(cart: CartModel?) {
        mView.showLoading()

        // Without an active store in the session, no request is made and a fixed message is shown.
        if (SessionManager.getInstance(mContext).selfCheckoutStoreActive == null) {
            mView.hideLoading()
            mView.showError("Não foi detectada nenhuma loja C&A próxima a você")

        } else {

            // A null cart creates a new server cart. Any non-null cart resumes the existing one,
            // and its contents are not sent.
            if (cart == null) {
                selfCheckoutController.createSelfCheckoutCart(mContext, object : ServerCallback.BackCart {
                    override fun onFailure(appError: AppError) {
                        mView.hideLoading()
                        mView.showErrorMessage(appError)
                    }

                    override fun onSuccess(result: CartModel?, message: String?) {
                        if (result != null) {
                            mView.showCart(result)
                        } else {
                            selfCheckoutController.sendAppError(mContext.getString(R.string.error_unknown), "", this)
                        }

                        mView.hideLoading()
                    }
                })
            } else {
                selfCheckoutController.getResumeCart(mContext, object : ServerCallback.BackCart {
                    override fun onFailure(appError: AppError) {
                        mView.hideLoading()
                        mView.showErrorMessage(appError)
                    }

                    override fun onSuccess(result: CartModel?, message: String?) {
                        if (result != null) {
                            mView.showCart(result)
                        } else {
                            selfCheckoutController.sendAppError(mContext.getString(R.string.error_unknown), "", this)
                        }

                        mView.hideLoading()
                    }
                })
            }

        }
    }

    /**
     * Separate from selfCheckoutController, and used only by saveProfile.
     */
    private val cartController = CartController()
    override fun saveProfile() {
        mView.showLoading()
        cartController.saveCheckoutProfile(mContext, object : ServerCallback.BackBoolean {
            // The Boolean result is not inspected. Any onSuccess reports the profile as saved.
            override fun onSuccess(result: Boolean?) {
                mView.hideLoading()
                mView.saveProfileSuccess()
            }

            override fun onFailure(appError: AppError) {
                mView.hideLoading()
                mView.showErrorMessage(appError)
            }
        })
    }
}
