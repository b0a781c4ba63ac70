/*
 * Lets the user choose between signing in, creating an account or browsing a web page, by starting
 * an activity by class name or opening a custom tab. initView hides the action bar and wires every
 * control. The close icon shows only outside the CeaPay app environment, and both it and the back
 * press end the whole task through finishAffinity.
 */
package br.com.pelnenia.blackjack.ceapay.app.fragments

import androidx.core.view.isVisible
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.openCustomTabWithUrl
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.databinding.FragLoginDeciderBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton

class LoginDeciderFragment : BaseFragment<BaseViewModel>() {

    override val binding: FragLoginDeciderBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragLoginDeciderBinding.inflate(layoutInflater)
    }

    override fun initView() = with(binding) {

        setActionBarVisible(false)

        // Only the sign-in button passes true, so LOGIN_REDIRECT is true for the login activity
        // and false for onboarding.
        setup(binding.btIHaveAccount, "br.com.pelnenia.blackjack.ceapay.login.presentation.LoginActivity", true)
        setup(binding.btCreateAccount, "br.com.pelnenia.blackjack.ceapay.onboarding.presentation.OnboardingActivity")

        btExploreCeaPay.onClick {
            openCustomTabWithUrl("https://www.cardstore.example/pay")
        }

        ivClose.isVisible = !CeaPayInitializer.isCeaPayAppEnvironment()

        ivClose.setOnClickListener {
            activity?.finishAffinity()
        }
    }

    private fun setup(btn: CEAButton, target: String, goToCredentials: Boolean = false) {
        btn.onClick {
            startActivityByName(target, true) {
                putBoolean("LOGIN_REDIRECT", goToCredentials)
            }
        }
    }

    override fun onActivityBackPressed(): Boolean {
        // The task is finished before the base result is returned, so this happens whatever the
        // base method answers.
        activity?.finishAffinity()
        return super.onActivityBackPressed()
    }

    companion object {
        fun newInstance() = LoginDeciderFragment()
    }
}
