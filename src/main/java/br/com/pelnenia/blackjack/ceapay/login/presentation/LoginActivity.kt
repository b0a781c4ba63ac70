/*
 * Picks the first login screen when the activity is created and shows it in the container under
 * one back-stack name. If the LOGIN_REDIRECT extra is true, it shows a credentials screen built
 * from the CPF, deep-link and IS_FROM_HOME extras; otherwise it shows a CPF entry screen. The
 * extras are read lazily in onCreate. Each throws IllegalArgumentException only when its value is
 * present but has the wrong type. LoginInitializer.init() runs right after super.onCreate, before
 * either fragment is built.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayDeepLinkUtils
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.login.di.LoginInitializer
import br.com.pelnenia.blackjack.ceapay.login.presentation.cpf.fragment.LoginCPFInputFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.credentials.fragments.CredentialsFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.credentials.viewModels.CredentialsViewModel

class LoginActivity : BaseContainerActivity<CredentialsViewModel>() {

    companion object {
        /**
         * Back-stack name under which the first login fragment is added by navigateTo.
         */
        const val LOGIN_BACK_STACK = "login_back_stack"
    }

    // Intent extras are optional here, but must have the expected type when present
    private val deeplink: CeaPayDeepLinkUtils.CeaPayDeepLinks? by lazy {
        val value = intent.extras?.get("DEEPLINK_EXTRA")
        // A missing extras bundle or a missing key both give null here, so only a value of some
        // other type throws.
        if (value != null && value !is CeaPayDeepLinkUtils.CeaPayDeepLinks) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"DEEPLINK_EXTRA\" from type " +
                    CeaPayDeepLinkUtils.CeaPayDeepLinks::class.java
            )
        }
        // This cast cannot fail, because the check above has already rejected every non-null value
        // of another type.
        value as CeaPayDeepLinkUtils.CeaPayDeepLinks?
    }
    /**
     * Kept nullable so that a missing extra and false both count as not redirecting: only an
     * explicit true selects the credentials screen.
     */
    private val goToCredentials: Boolean? by lazy {
        val value = intent.extras?.get("LOGIN_REDIRECT")
        if (value != null && value !is Boolean) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"LOGIN_REDIRECT\" from type " + Boolean::class.javaObjectType
            )
        }
        value as Boolean?
    }
    private val userCpf: String? by lazy {
        val value = intent.extras?.get("LOGIN_CPF")
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"LOGIN_CPF\" from type " + String::class.java
            )
        }
        value as String?
    }
    private val isFromHome: Boolean? by lazy {
        val value = intent.extras?.get("IS_FROM_HOME")
        if (value != null && value !is Boolean) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"IS_FROM_HOME\" from type " + Boolean::class.javaObjectType
            )
        }
        value as Boolean?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the fragment is created, so anything the initializer sets up is ready when
        // either screen is built.
        LoginInitializer.init()

        // Example: with no extras, goToCredentials is null and the CPF screen is shown. In that
        // case userCpf, deeplink and isFromHome are never evaluated, so a wrongly typed value in
        // one of them does not throw.
        val fragment = if (goToCredentials == true) {
            CredentialsFragment.newInstance(
                isFromHome ?: false,
                userCpf,
                deeplink
            )
        } else {
            LoginCPFInputFragment.newInstance()
        }

        navigateTo(fragment, LOGIN_BACK_STACK, enterAnimation = 0, exitAnimation = 0)
    }
}
