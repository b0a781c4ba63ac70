/*
 * Hosts a container screen that, when created, runs the login and onboarding initializers and then
 * pushes its first fragment under the first-access back stack name.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.login.di.LoginInitializer
import br.com.pelnenia.blackjack.ceapay.onboarding.di.OnboardingInitializer

class FirstAccessActivity :
    BaseContainerActivity<BaseViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both initializers run in this order, before the first navigation.
        LoginInitializer.init()
        OnboardingInitializer.init()

        navigateTo(
            fragment = Fragment(),
            backStack = FIRST_ACCESS_BACK_STACK
        )
    }

    companion object {
        /**
         * Back stack name passed to navigateTo in onCreate.
         */
        const val FIRST_ACCESS_BACK_STACK = "first_access_back_stack"
    }
}
