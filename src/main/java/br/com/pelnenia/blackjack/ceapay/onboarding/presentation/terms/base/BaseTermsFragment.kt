/*
 * Base for the onboarding terms screens, all sharing the FragTermsBinding layout. A subclass
 * supplies screenSetup (title, subtitle, checkbox text, HTML body) and onNextButtonClick, then
 * calls setupScreen from its initView to copy those texts into the views and wire the advance
 * button. setHtmlText later replaces the body with fetched HTML and applies the link styling that
 * setupScreen's initial body does not get.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.base

import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.databinding.FragTermsBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.model.TermsScreenSetup
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.viewmodel.TermsViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setupLinkAppearance

abstract class BaseTermsFragment<T : TermsViewModel> : BaseFragment<T>() {

    abstract val screenSetup: TermsScreenSetup

    /**
     * Inflated on first access with no synchronization, so the binding must only be touched from
     * the main thread.
     */
    override val binding: FragTermsBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragTermsBinding.inflate(layoutInflater)
    }

    abstract fun onNextButtonClick()

    fun navigateTo(nextScreen: Fragment) {
        // Every terms screen pushes onto the same named back stack, so they are popped together.
        navigateTo(nextScreen, "onboarding_back_stack")
    }

    open fun setupScreen(): FragTermsBinding {
        // Subclasses build screenSetup in a getter, so each access makes a new object; apply reads
        // it only once here.
        screenSetup.apply {
            binding.tvTermsTitle.text = title
            binding.tvTermsSubtitle.text = subtitle
            binding.chkAcceptTerms.text = checkboxText
            binding.tvTermsHtmlText.text = htmlText.getSpannableText()
        }

        binding.btAdvance.onClick { onNextButtonClick() }
        return binding
    }

    /**
     * Returns the body TextView after link styling is applied to the rendered HTML.
     */
    fun setHtmlText(term: String): TextView {
        return binding.tvTermsHtmlText.setupLinkAppearance(term.getSpannableText())
    }
}
