/*
 * Runs a screen where the user types a card password, using the card password layout. Subclasses
 * supply the title and body text and decide what happens with the submitted password. The submit
 * button only works once exactly four characters are entered. Subclasses can call
 * redirectToBlockedCard to leave this screen and open the change-password activity with a locker
 * feedback type.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.base

import androidx.annotation.CallSuper
import br.com.pelnenia.blackjack.ceapay.common.card.domain.model.FeedbackLockerEnum
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.databinding.CardPasswordFragmentBinding
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.FOUR

abstract class BaseCardPasswordFragment<VM : BaseViewModel> : BaseFragment<VM>() {

    override val binding: CardPasswordFragmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        CardPasswordFragmentBinding.inflate(layoutInflater)
    }

    abstract fun getTitleAndBody(): Pair<String, String>

    abstract fun onProceedClick(cardPassword: String)

    /**
     * Subclasses that override this must call super, or setupView never runs and the texts and
     * listeners stay unbound.
     */
    @CallSuper
    override fun initView() {
        setupView()
    }

    private fun setupView() {
        with(binding) {
            val titleAndBody = getTitleAndBody()
            tvTitle.text = titleAndBody.first
            tvBody.text = titleAndBody.second
            etPassword.onTextChanged {
                // Re-checked on every text change, so 3 or 5 characters disable the button and 4
                // enables it.
                proceedBt.isEnabled =
                    binding.etPassword.text?.length == Int.FOUR
            }
            proceedBt.onClick(true) {
                // Null field text is submitted as an empty string.
                onProceedClick(binding.etPassword.text ?: "")
            }
        }
    }

    fun redirectToBlockedCard() {
        // Closes the current screen first, then starts the change-password activity by class name
        // with the locker type under the shared key.
        activity?.onBackPressed()
        startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.activity.ChangeCardPasswordActivity"
        ) {
            putSerializable(
                "shared_key_feedback_locker_type",
                FeedbackLockerEnum.TOO_MANY_TRIES_IN_CHANGE_ADDRESS
            )
        }
    }

}
