/*
 * After registration, this code signs the new user in with the credentials the host activity kept
 * and then decides where the app goes next. onLogin runs the login use case in viewModelScope and
 * stores the returned user in the session. On success, validateWhere first adds any pending
 * wishlist products and then picks one destination from flags on RegistrationActivity. On failure,
 * failFlowLogin only chooses between the cart and closing the screen. All state is read from and
 * written to parentView, and every path ends by finishing it.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation.fragments.congratulations

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Loading
import br.com.pelnenia.appb2c.data.repository.model.Success
import com.cysario.appcea.CeAApplication
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.WishlistController
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.domian.model.wishlist.Wishlist
import com.cysario.appcea.refactoring.feature.ceaevc.presentation.CeaevcOptinActivity
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.refactoring.feature.login.domain.LoginUseCase
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.feature.registration.extentions.toLoginData
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity
import com.cysario.appcea.refactoring.platform.base.SimpleBaseViewModel
import com.cysario.appcea.ui.activity.pdp.repository.PendingWishlistRepository
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.ServerCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * view is used only for a Context during login; parentView supplies the registration data, the
 * session and the routing flags.
 */
class CongratulationsViewModel(
    private val view: CongratulationsFragment,
    private val parentView: RegistrationActivity,
    private val loginUseCase: LoginUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    private val pendingWishlistRepository: PendingWishlistRepository,
) : SimpleBaseViewModel(), RegistrationContract.IViewModel.Congratulations {

    /**
     * A failed login either opens the cart, when verifyCart reports items or a cart origin, or
     * just closes registration.
     */
    private fun failFlowLogin() {
        verifyCart { hasProducts ->
            if (hasProducts) {
                IntentUtils.openCart(parentView, parentView.fromCart ?: false)
                parentView.finish()
            } else {
                parentView.finish()
            }
        }
    }

    /**
     * Falls back to an empty string when no user data was kept, for example after a password-reset
     * flow.
     */
    fun writeName(): String {
        return parentView.tempUserData?.firstName ?: ""
    }

    override fun onLogin() {
        // tempUserData wins over tempNewPasswordData, and one of them must be set, because the
        // request is dereferenced with !! below.
        val loginDataReq = if (parentView.tempUserData == null) {
            parentView.tempNewPasswordData?.toLoginData()
        } else {
            parentView.tempUserData?.toLoginData()
        }

        viewModelScope.launch {
            // Loading is shown before the call and hidden in both Success and Error; a Loading
            // result leaves it visible.
            parentView.syncLoading(true)

            when (val result = loginUseCase(
                email = loginDataReq!!.email,
                password = loginDataReq.password,
                view.requireContext()
            )) {
                is Success -> {
                    parentView.syncLoading(false)
                    // The user is saved to sessionManager first and then read back from it for
                    // routing.
                    parentView.sessionManager.user = result.data
                    validateWhere(parentView.sessionManager.user)
                }

                is Error -> {
                    parentView.syncLoading(false)
                    failFlowLogin()
                }
                is Loading -> Unit
            }
        }
    }

    /**
     * The when branches are checked in order, and the first true one wins: with two items in the
     * cart and isSignInForWishlist set, the cart opens and goToPending is not called.
     */
    private fun validateWhere(userViewModel: UserViewModel) {
        wishListCheck {
            verifyCart {
                when {
                    it -> {
                        IntentUtils.openCart(parentView, parentView.fromCart ?: false)
                        parentView.finish()
                    }

                    parentView.sessionManager.isSignInForWishlist -> {
                        goToPending()
                        parentView.finish()
                    }

                    parentView.fromCart == true -> {
                        IntentUtils.openCart(parentView, true)
                        parentView.finish()
                    }

                    parentView.fromCeaevc == true -> {
                        CeaevcOptinActivity.newInstance(parentView, true)
                        parentView.finish()
                    }

                    // Product-page and pre-sale product flows return RESULT_OK to the caller
                    // instead of starting a new screen.
                    parentView.isPDP || parentView.fromPreSaleProduct -> {
                        parentView.setResult(Activity.RESULT_OK)
                        parentView.finish()
                    }

                    else -> {
                        val intent = Intent(parentView, MainActivityNew::class.java)
                        // NEW_TASK with CLEAR_TOP starts the main screen as a fresh entry point,
                        // so registration screens are not left above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("userViewModel", userViewModel)

                        // Each optional extra is added only when its flag is true, so the main
                        // screen sees a missing key otherwise.
                        if (parentView.goToCard == true) {
                            intent.putExtra("GO_CARD", true)
                        }
                        if (parentView.goDiscount == true) {
                            intent.putExtra("GO_DISCOUNT", true)
                        }
                        if (parentView.fromPreSale) {
                            intent.putExtra("fromPreSale", true)
                            intent.putExtra("pre_sale_action", parentView.preSaleBundle)
                        }

                        IntentUtils.startActivityMain(parentView, intent)
                        parentView.finish()
                    }
                }
            }
        }
    }

    // Passes true when the session cart has items, otherwise whether the flow started from the cart.
    private fun verifyCart(next: (Boolean) -> Unit) {
        // A non-null cart whose items list is null counts as zero items.
        if (parentView.session?.cart != null && (parentView.session?.cart?.items?.size ?: 0) > 0) {
            next.invoke(true)
            return
        }
        next.invoke(parentView.fromCart == true)
    }

    /**
     * With pending products, end() is never called, so the routing in validateWhere is skipped and
     * goToPending runs instead. Only the last callback to complete navigates; earlier callbacks
     * just hide loading, whether they succeed or fail.
     */
    private fun wishListCheck(end: () -> Unit) {
        CeAApplication.instance.applicationContext
        val products = pendingWishlistRepository.getProducts()

        if (!products.isNullOrEmpty()) {
            // The counter starts at the number of products and each callback lowers it by one in
            // whatever order replies arrive; with three products the counts go 2, 1, 0, and only
            // the reply that reaches 0 navigates.
            var pending = products.size
            products.forEach { model ->
                WishlistController(parentView).addProductFromCache(model.productId, null, object : ServerCallback.BackWishlist {
                    override fun onFailure(message: String?) {
                        parentView.hideLoading()
                        // The toast is shown once for each failed product, so two failures show it
                        // twice.
                        Toast.makeText(parentView, parentView.getString(R.string.congratulations_text_failure), Toast.LENGTH_LONG).show()

                        if (--pending == 0) {
                            goToPending()
                        }
                    }

                    override fun onSuccess(wishlist: Wishlist?) {
                        parentView.hideLoading()

                        if (--pending == 0) {
                            goToPending()
                        }
                    }
                })

            }
        } else {
            end()
        }
    }

    internal fun goToPending() {
        // Listeners registered locally for "keyLogin" are told the login finished, the wishlist
        // sign-in flag is cleared so a later login is not sent here again, and finishAffinity
        // closes this activity together with the ones below it in its task.
        LocalBroadcastManager.getInstance(parentView).sendBroadcast(Intent("keyLogin"))
        parentView.sessionManager.isSignInForWishlist = false
        parentView.finishAffinity()
    }

    /**
     * start only switches the host activity to full screen.
     */
    override fun start() {
        parentView.goFullScreen()
    }
}
