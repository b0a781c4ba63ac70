/*
 * Provides a base screen for entering an emailed code. The advance button is enabled only while
 * the code field is non-blank, and its click is routed to the subclass's onNextButtonClicked.
 * Subclasses fill in the title and the instruction text, and the email is censored before it is
 * shown.
 */
package br.com.pelnenia.blackjack.ceapay.core.bases

import androidx.annotation.CallSuper
import br.com.pelnenia.blackjack.ceapay.core.extensions.handleEmailString
import br.com.pelnenia.blackjack.ceapay.databinding.FragBaseEmailCodeBinding
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.censorEmail
import kotlin.LazyThreadSafetyMode

abstract class BaseEmailCodeFragment<VM : BaseViewModel> : BaseFragment<VM>(), NextScreen {

    override val binding: FragBaseEmailCodeBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragBaseEmailCodeBinding.inflate(layoutInflater)
    }

    abstract fun onNextButtonClicked()

    private fun bindViews() {
        with(binding) {
            etCode.onTextChanged {
                // Any non-blank input activates the button; blank input disables it again.
                btAdvance.isEnabled = it.isNotBlank()
                if (it.isNotBlank())
                    btAdvance.activate()
            }
            btAdvance.onClick { onNextButtonClicked() }
        }
    }

    /**
     * Subclasses overriding initView must call super, or the text and click listeners are never
     * bound.
     */
    @CallSuper
    override fun initView() {
        bindViews()
    }

    open fun setTitleText(title: String) {
        binding.tvCardTitle.text = title
    }

    open fun setEmailText(email: String) {
        binding.tvInstructionsBullets.text = handleEmailString(email.censorEmail(true))
    }

}
