/*
 * Hosts the login generic error screen. On creation it shows the login generic error fragment
 * through the base container's navigateTo, under a fixed back-stack name and with both animations
 * set to 0.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.error

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.login.presentation.error.fragments.LoginGenericErrorFragment

class LoginGenericErrorActivity : BaseContainerActivity<BaseViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, whether savedInstanceState is null or not.
        navigateTo(
            LoginGenericErrorFragment.newInstance(),
            LOGIN_GENERIC_ERROR_BACK_STACK,
            enterAnimation = 0,
            exitAnimation = 0
        )
    }

    companion object {
        /**
         * Back-stack name used when the error fragment is shown.
         */
        const val LOGIN_GENERIC_ERROR_BACK_STACK = "login_generic_error_back_stack"
    }
}
