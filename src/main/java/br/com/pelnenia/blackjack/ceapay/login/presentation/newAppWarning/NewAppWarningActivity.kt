/*
 * Hosts the new-app warning screen. After login setup, it shows a countdown warning fragment when
 * the launching intent carries a BlockWarningMessage, and a plain warning fragment when it does
 * not.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.newAppWarning

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.login.di.LoginInitializer
import br.com.pelnenia.blackjack.ceapay.login.presentation.newAppWarning.fragments.NewAppWarningFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.newAppWarning.fragments.NewAppWarningWithCountdownFragment
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.BlockWarningMessage

class NewAppWarningActivity() : BaseContainerActivity<BaseViewModel>() {

    companion object {
        const val NEW_APP_WARNING_BACK_STACK = "new_app_warning_back_stack"
        const val NEW_APP_WARNING_EXTRAS = "new_app_warning_extras"
    }

    /**
     * The safe cast gives null when the extra is missing or of another type, and null selects the
     * plain fragment below.
     */
    private val warningMessage: BlockWarningMessage? by lazy {
        intent.extras?.get(NEW_APP_WARNING_EXTRAS) as? BlockWarningMessage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate and before navigateTo, so the chosen fragment is created only
        // after login initialisation.
        LoginInitializer.init()

        // Zero enter and exit animations make the fragment appear with no transition, and it is
        // added under the NEW_APP_WARNING_BACK_STACK name.
        navigateTo(
            warningMessage?.let {
                NewAppWarningWithCountdownFragment.newInstance(it)
            } ?: NewAppWarningFragment.newInstance(),
            NEW_APP_WARNING_BACK_STACK,
            enterAnimation = 0,
            exitAnimation = 0
        )
    }
}
