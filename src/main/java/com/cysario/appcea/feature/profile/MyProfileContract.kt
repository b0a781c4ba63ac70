/*
 * Declares the profile screen's view and presenter roles: the view takes navigation and display
 * callbacks, while the presenter publishes user results as a Flow, loads through a suspend start
 * call and uploads a profile image.
 */
package com.cysario.appcea.feature.profile

import android.graphics.Bitmap
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.util.CAContract
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired
import kotlinx.coroutines.flow.Flow

interface MyProfileContract {
    interface View : CAContract.View {
        fun showCompleteRegistration()
        fun showMyOrdersScreen()
        fun showOptions(options: List<MyProfileOptions>)
        fun showWishlistScreen()
        fun showSettingsScreen()
        fun showAddressListScreen()
        fun showLoyaltyScreen()
        fun showCeaVcLandingPage()
        fun uploadImageSuccess(user: UserViewModel)
        fun navigateToCeaPay()
    }

    interface Presenter {
        /**
         * Each emission wraps either a user or a failure, so collectors must handle both cases.
         */
        val userFlow: Flow<Result<UserViewModel>>
        suspend fun start()
        fun uploadImage(bitmap: Bitmap, askDismissListener: AskLoginOnSessionExpired.DismissListener)
    }
}
