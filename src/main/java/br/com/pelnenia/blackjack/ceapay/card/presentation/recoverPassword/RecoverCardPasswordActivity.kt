/*
 * Runs the card password recovery flow. It needs a String token in its launch intent, and a
 * missing or non-String token throws. On each onCreate it calls CardInitializer.init(), then shows
 * the first-step fragment with that token, under a fixed back-stack name and with both animations
 * set to 0.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.card.di.CardInitializer
import br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.fragments.RecoverCardPasswordFirstStepFragment
import br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.viewmodel.RecoverCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity

class RecoverCardPasswordActivity : BaseContainerActivity<RecoverCardPasswordViewModel>() {

    companion object {
        /**
         * The first-step fragment stores the token in its own arguments under this same key.
         */
        const val EXTRA_TOKEN = "extra_token"
        const val RECOVER_CARD_PASSWORD_BACK_STACK = "recover_card_password_back_stack"
    }

    // Reads the token from the intent extras, failing when it is missing or not a String
    private val token: String by lazy {
        val value = intent.extras?.get(EXTRA_TOKEN)
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$EXTRA_TOKEN\" from type ${String::class.java}"
            )
        }
        value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, including recreation, and before the token is read. The
        // lazy token is first evaluated inside the navigateTo argument, so a missing extra throws
        // at that point.
        CardInitializer.init()

        navigateTo(
            RecoverCardPasswordFirstStepFragment.newInstance(token),
            RECOVER_CARD_PASSWORD_BACK_STACK,
            enterAnimation = 0,
            exitAnimation = 0,
        )
    }
}
