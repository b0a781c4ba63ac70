/*
 * Hosts the card password flow: on creation it initializes the card module and shows one fragment,
 * chosen from a locker type read from the launching intent's extras. The two too-many-tries types
 * open the locker feedback screen. Any other value, or a missing or wrongly typed extra (which
 * becomes ERROR), opens the password change form. The fragment goes onto the card back stack with
 * no animations.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import br.com.pelnenia.blackjack.ceapay.card.di.CardInitializer
import br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.fragment.ChangeCardPasswordFragment
import br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.viewModel.ChangeCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.card.presentation.feedback.fragment.FeedbackCardLockerFragment
import br.com.pelnenia.blackjack.ceapay.common.card.domain.model.FeedbackLockerEnum
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.fragment.BaseUnicoCheckFragment
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity

class ChangeCardPasswordActivity : BaseContainerActivity<ChangeCardPasswordViewModel>() {

    /**
     * Lazy, so the intent is read only on first use; the safe cast turns any non-enum value into
     * ERROR rather than throwing.
     */
    private val feedbackLockerType by lazy {
        (intent.extras?.get("shared_key_feedback_locker_type") as? FeedbackLockerEnum) ?: FeedbackLockerEnum.ERROR
    }

    private val destinationFragment: BaseUnicoCheckFragment<out BaseUnicoCheckViewModel> by lazy {
        when (feedbackLockerType) {
            FeedbackLockerEnum.TOO_MANY_TRIES,
            FeedbackLockerEnum.TOO_MANY_TRIES_IN_CHANGE_ADDRESS -> FeedbackCardLockerFragment.newInstance(feedbackLockerType)

            else -> {
                ChangeCardPasswordFragment.newInstance()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CardInitializer.init()
        // CardInitializer.init runs before destinationFragment is first accessed, so the fragment
        // is built after initialization.
        navigateTo(destinationFragment, CARD_BACK_STACK, enterAnimation = 0, exitAnimation = 0)
    }

    companion object {
        /**
         * The change password fragment reports this same name as its backStack, so both use one
         * stack.
         */
        const val CARD_BACK_STACK = "card_back_stack"

        /**
         * Resolves the activity by a class-name string, so this text must match this class's
         * package and name exactly.
         */
        fun newIntent(context: Context): Intent = Intent().setClassName(context,
            "br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.activity.ChangeCardPasswordActivity")
    }
}
