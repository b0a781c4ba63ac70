/*
 * Hosts the forgot-password flow: on creation it calls LoginInitializer.init(), then shows the CPF
 * step, and each later step is pushed under one named back stack.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.login.di.LoginInitializer
import br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.fragments.ForgotPasswordFirstStepFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.viewModels.ForgotPasswordViewModel

class ForgotPasswordActivity : BaseContainerActivity<ForgotPasswordViewModel>() {

    companion object {
        /**
         * Back-stack name that both step fragments pass to navigateTo, so every step of the flow
         * shares the same back stack.
         */
        const val FORGOT_PASSWORD_BACK_STACK = "forgot_password_back_stack"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginInitializer.init()
        // Both animations are set to zero, so the first screen appears without a transition.
        navigateTo(
            fragment = ForgotPasswordFirstStepFragment.newInstance(),
            backStack = FORGOT_PASSWORD_BACK_STACK,
            enterAnimation = 0,
            exitAnimation = 0
        )
    }
}
