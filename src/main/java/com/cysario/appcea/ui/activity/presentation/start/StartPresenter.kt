/*
 * Chooses what the start screen does first and where it navigates afterwards. It asks the
 * animation use case whether a Lottie animation should play, and either hands it to the view or
 * navigates right away. Navigation picks one of three destinations from the session state.
 * Dependencies come from Koin and are resolved on first use, not when the presenter is
 * constructed.
 */
package com.cysario.appcea.ui.activity.presentation.start

import android.content.Context
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.event.ScreenOpenType
import com.cysario.appcea.domian.usecase.minhacea.SavePromoterCodeUseCase
import com.cysario.appcea.util.CAPresenter
import com.cysario.appcea.util.SessionManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StartPresenter(
    val view: StartContract.View,
    val context: Context
) : CAPresenter(), StartContract.Presenter, KoinComponent {
    private val sessionManager: SessionManager by inject()
    private val startAnimationUseCase: StartAnimationUseCase by inject()
    private val savePromoterCodeUseCase: SavePromoterCodeUseCase  by inject()
    private val analytics: Analytics by inject()

    override fun chooseViewAnimation() {
        val lottieAnimation = startAnimationUseCase.getLottieAnimation()
        // Both conditions must hold, so a missing animation falls back to immediate navigation
        // even when the flag says to show one.
        if (startAnimationUseCase.shouldShowLottieAnimation() && lottieAnimation != null) {
            view.showCustomAnimation(lottieAnimation, startAnimationUseCase.getLottieAnimationBackgroundColor())
        } else {
            view.navigateTo()
        }
    }

    override fun logScreenOpenTypeEvent(url: String?, type: String) {
        // A null url is tracked as an empty string.
        analytics.trackEvent(ScreenOpenType(url.orEmpty(), type))
    }

    override fun navigateTo(storeId: Int) {
        val user = sessionManager.getUser()

        // Branch order matters: a logged-in session with no stored user falls through to the
        // first-access check, and then to the logged-out home. storeId is not used.
        when {
            sessionManager.isLoggedIn() && user != null -> {
                view.navigateToHomeLoggedIn(user)
            }
            sessionManager.isFirstAccess() -> {
                view.navigateToOnboarding()
            }
            else -> {
                view.navigateToHomeLoggedOut()
            }
        }
    }

    override fun setPromoterCode(url: String) {
        savePromoterCodeUseCase.fromUrl(url)
    }
}
