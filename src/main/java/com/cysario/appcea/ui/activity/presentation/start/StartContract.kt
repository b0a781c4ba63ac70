package com.cysario.appcea.ui.activity.presentation.start

import com.cysario.appcea.domian.model.UserViewModel

interface StartContract {
    interface View {
        /**
         * jsonString is the Lottie composition; colorString, when present, is the background colour behind it.
         */
        fun showCustomAnimation(jsonString: String, colorString: String?)
        fun navigateTo()
        fun navigateToHomeLoggedIn(user: UserViewModel)
        fun navigateToHomeLoggedOut()
        fun navigateToOnboarding()
    }

    interface Presenter {
        fun chooseViewAnimation()
        /**
         * url is null when the app was opened without a link.
         */
        fun logScreenOpenTypeEvent(url: String?, type: String)
        fun navigateTo(storeId: Int)
        fun setPromoterCode(url: String)
    }
}
