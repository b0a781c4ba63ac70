/*
 * Builds the profile screen's menu and handles profile picture uploads for the view. start
 * assembles an ordered list of MyProfileOptions and hands it to the view in one call. Each option
 * carries a click lambda that calls back into the view. The CeaPay entry is added only when a
 * remote config JSON flag is enabled, and both its label and its analytics label depend on a user
 * status fetched once during start. uploadImage downsizes large bitmaps, sends them through
 * UserController, and on success stores the new picture in the session's user.
 */
package com.cysario.appcea.feature.profile

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.CeaPayStimulus
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.UserController
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.refactoring.feature.ceapay.domain.GetCeaPayUserStatusUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionNotPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import com.cysario.appcea.util.CAPresenter
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.UserDataSource
import com.cysario.appcea.util.tracking.TrackingUtils
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyProfilePresenter(
    val view: MyProfileContract.View,
    val context: Context
) : CAPresenter(), MyProfileContract.Presenter, KoinComponent {

    /**
     * The three injected dependencies use Koin's inject delegate, so each one is resolved on first
     * access rather than at construction.
     */
    val userDataSource: UserDataSource by inject()
    private val ceaPayUserStatusUseCase: GetCeaPayUserStatusUseCase by inject()
    private val remoteConfig: FirebaseRemoteConfigProvider by inject()
    var userController = UserController()

    /**
     * Each read of this property builds a new mapped flow over the data source, turning every
     * emitted user into a Result.
     */
    override val userFlow: Flow<Result<UserViewModel>>
        get() = userDataSource.getUserFlow().map { user ->
            if (user != null) {
                Result.success(user)
            } else {
                // Null users become failure Results so collectors can react. An exception from
                // userFlow becomes a last failure Result before the flow completes.
                Result.failure<UserViewModel>(GetUserException(errorFrom = ERROR_FROM))
            }
        }.catch { emit(Result.failure(it)) }

    /**
     * The order of the add calls sets the menu order. Because addCeaPay suspends on the status use
     * case, the view receives the whole list only after that call returns or fails.
     */
    override suspend fun start() {
        val options = mutableListOf<MyProfileOptions>()
        addMyOrders(options)
        addCeaVc(options)
        addAddress(options)
        addWishlist(options)
        addSettings(options)
        addCeaPay(options)
        view.showOptions(options)
    }

    override fun uploadImage(bitmap: Bitmap, askDismissListener: AskLoginOnSessionExpired.DismissListener) {
        // A bitmap larger than 500 on either side is scaled with 500x500 bounds. For example,
        // 1000x400 is resized, while 400x300 is sent unchanged.
        val bitmapResized = if (bitmap.height > 500 || bitmap.width > 500) {
            GeneralUtils.getResizedScaledBitmap(bitmap, 500, 500)
        } else {
            bitmap
        }

        // With no stored user, nothing happens: no loading indicator is shown and the view gets no
        // callback.
        userDataSource.getUser()?.let { user ->
            view.showLoading()
            userController.userUpdatePersonalData(
                tagProfilePresenterUpdateProfile,
                askDismissListener, context, user, bitmapResized,
                object : ServerCallback.BackUser {
                    override fun onSuccess(result: UserViewModel) {
                        view.hideLoading()
                        // Only the picture is copied from the server result into the local user
                        // before it is saved, so other fields of the result are not persisted
                        // here.
                        user.picture = result.picture
                        SessionManager.getInstance(context).setUser(user)
                        view.uploadImageSuccess(result)
                    }

                    override fun onFailure(result: String) {
                        view.hideLoading()
                        // An empty failure message hides the loading indicator without showing any
                        // error.
                        if (result.isNotEmpty()) {
                            view.showErrorMessage(result)
                        }
                    }
                }
            )
        }
    }

    private fun addMyOrders(options: MutableList<MyProfileOptions>): Boolean {
        return options.add(
            MyProfileOptions(R.drawable.ic_meus_pedidos, R.string.profile_my_orders) {
                view.showMyOrdersScreen()
            }
        )
    }

    private fun addCeaVc(options: MutableList<MyProfileOptions>): Boolean {
        return options.add(
            MyProfileOptions(R.drawable.ic_evc, R.string.profile_likes_and_advantages) { context ->
                val email = SessionManager.getInstance(context).getUser().email
                if (!email.isNullOrEmpty()) {
                    IntentUtils.getLoyaltyStepResult(context) { result ->
                        when (result) {
                            is IntentUtils.Companion.LoyaltyStepResult.Enabled -> view.showLoyaltyScreen()
                            is IntentUtils.Companion.LoyaltyStepResult.MissingRegistration -> view.showCompleteRegistration()
                            is IntentUtils.Companion.LoyaltyStepResult.CeaVcLandingPage -> view.showCeaVcLandingPage()
                            is IntentUtils.Companion.LoyaltyStepResult.Error -> view.showErrorMessage(result.throwable.message)
                        }
                    }
                }
            }
        )
    }

    private suspend fun addCeaPay(options: MutableList<MyProfileOptions>) {
        // The TypeToken supplies Gson with the target type. If parsing yields null, or enable is
        // not true, the CeaPay option is left out.
        val type = object : TypeToken<CeaPayStimulus>() {}.type
        val stimulusJson = remoteConfig.getString("ceaPayStimulus")
        val ceaPayStimulus = Gson().fromJson<CeaPayStimulus>(stimulusJson, type)

        if (ceaPayStimulus?.enable == true) {
            // Any Exception from the use case is turned into a null status, which selects the "has
            // card" text and the DID_USE_CARD_EVENT label.
            val userCeaPayStatus = try {
                ceaPayUserStatusUseCase(false)
            } catch (e: Exception) {
                null
            }
            // The status is computed once here and captured by the click lambda, so later clicks
            // report the status as it was when start ran.
            val optionText = getCeaPayOptionText(userCeaPayStatus)
            options.add(MyProfileOptions(R.drawable.ic_cea_pay_grey, optionText) { context ->
                val trackingUtils = TrackingUtils.newInstance(context, FirebaseAnalytics.getInstance(context))
                trackingUtils.trackEvent("eventTracking", getCeaPayOptionEventBundle(userCeaPayStatus))
                view.navigateToCeaPay()
            })
        }
    }

    @StringRes
    private fun getCeaPayOptionText(status: CeaPayUserStatus?): Int = if (status is AcquisitionPreApproved) {
        R.string.profile_ceapay_pre_approved
    } else {
        R.string.profile_ceapay_has_card
    }

    private fun addSettings(options: MutableList<MyProfileOptions>): Boolean {
        return options.add(
            MyProfileOptions(R.drawable.ic_configuracoes_app, R.string.profile_configurations) {
                view.showSettingsScreen()
            }
        )
    }

    private fun addWishlist(options: MutableList<MyProfileOptions>): Boolean {
        return options.add(
            MyProfileOptions(R.drawable.ic_heart, R.string.profile_favorite_products) {
                view.showWishlistScreen()
            }
        )
    }

    private fun addAddress(options: MutableList<MyProfileOptions>): Boolean {
        return options.add(
            MyProfileOptions(R.drawable.ic_truck, R.string.profile_addresses) {
                view.showAddressListScreen()
            }
        )
    }

    /**
     * Only eventLabel depends on the status; the screen name, category and action are fixed for
     * every click.
     */
    private fun getCeaPayOptionEventBundle(userStatus: CeaPayUserStatus?) = bundleOf(
        "screenName" to "/minha-conta",
        "eventCategory" to "minha-conta",
        "eventAction" to "clicou",
        "eventLabel" to getCeaPayOptionEvent(userStatus)
    )

    private fun getCeaPayOptionEvent(userStatus: CeaPayUserStatus?): String {
        // Example: an AcquisitionNotPreApproved status logs "baixe-o-app-cea-pay", while a null
        // status from a failed fetch logs "acessar-o-meu-cea-pay".
        return when (userStatus) {
            is AcquisitionNotPreApproved -> NOT_PRE_APPROVED_EVENT
            is AcquisitionPreApproved -> PRE_APPROVED_EVENT
            else -> DID_USE_CARD_EVENT
        }
    }

    companion object {
        /**
         * Passed as the first argument of userUpdatePersonalData for each upload.
         */
        private const val tagProfilePresenterUpdateProfile = "profilePresenterUpdateProfile"
        /**
         * Attached to the GetUserException that userFlow emits when the data source gives a null
         * user.
         */
        const val ERROR_FROM = "MyProfilePresenter.getUserFlow()"
        const val USER_NOT_FOUND_ERROR = "User not found."
        private const val NOT_PRE_APPROVED_EVENT = "baixe-o-app-cea-pay"
        private const val PRE_APPROVED_EVENT = "pre-aprovado-cea-pay"
        private const val DID_USE_CARD_EVENT = "acessar-o-meu-cea-pay"
    }
}
