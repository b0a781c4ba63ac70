/*
 * Entry activity for the Vtex onboarding flow. It reads the account flag, email and cpf from the
 * launching intent's extras and initializes login and onboarding dependencies. It then copies the
 * three values into the activity's view model and shows AccountVtexFragment. The extras are read
 * lazily, so they are validated only when onCreate first touches them.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex

import android.os.Bundle

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.login.di.LoginInitializer
import br.com.pelnenia.blackjack.ceapay.onboarding.di.OnboardingInitializer
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.fragment.AccountVtexFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.VtexOnboardingViewModel

class VtexOnboardingActivity : BaseContainerActivity<VtexOnboardingViewModel>() {

    /**
     * An absent key or missing extras gives null, which fails the Boolean check the same way a
     * wrong type does. require then throws IllegalArgumentException with the message below.
     */
    private val hasAccount: Boolean by lazy {
        val value = intent.extras?.get(HAS_ACCOUNT_ARG)
        require(value is Boolean) {
            "Couldn't find extra with key \"$HAS_ACCOUNT_ARG\" from type ${Boolean::class.javaObjectType}"
        }
        value
    }

    private val email: String by lazy {
        val value = intent.extras?.get(EMAIL_ARG)
        require(value is String) {
            "Couldn't find extra with key \"$EMAIL_ARG\" from type ${String::class.java}"
        }
        value
    }

    private val cpf: String by lazy {
        val value = intent.extras?.get(CPF_ARG)
        require(value is String) {
            "Couldn't find extra with key \"$CPF_ARG\" from type ${String::class.java}"
        }
        value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both initializers run before the first viewModel access below.
        LoginInitializer.init()
        OnboardingInitializer.init()
        // These are set before the fragment is shown, because AccountVtexFragment reads email and
        // hasAccount from this same view model in initView.
        viewModel.email = email
        viewModel.cpf = cpf
        viewModel.hasAccount = hasAccount
        navigateTo(AccountVtexFragment.newInstance(), "vtex_login_back_stack")
    }

    companion object {
        const val HAS_ACCOUNT_ARG = "has_account_arg"
        const val EMAIL_ARG = "email_arg"
        const val CPF_ARG = "cpf_arg"

        /**
         * This has the same text as the back-stack name passed to navigateTo in this flow.
         */
        const val VTEX_BACK_STACK = "vtex_login_back_stack"
    }
}
