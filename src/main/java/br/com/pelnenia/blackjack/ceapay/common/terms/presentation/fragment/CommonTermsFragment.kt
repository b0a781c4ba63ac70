/*
 * Base screen for terms that must be accepted, built on FragmentTermsBinding with a checkbox and
 * an advance button. A subclass calls setupScreen to fill the title, subtitle, checkbox label and
 * terms text and to wire the button. setTermsHtml can later replace the text with clickable,
 * tinted links and reveal the scroll view. Each click on the advance button goes to the abstract
 * onNextButtonClick.
 */
package br.com.pelnenia.blackjack.ceapay.common.terms.presentation.fragment

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod

import androidx.core.content.res.ResourcesCompat

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.terms.presentation.model.CommonTermsScreenSetup
import br.com.pelnenia.blackjack.ceapay.common.terms.presentation.viewModel.CommonTermsViewModel
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentTermsBinding
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

abstract class CommonTermsFragment<VM : CommonTermsViewModel> : BaseFragment<VM>() {

    /**
     * Inflated on first access with no synchronization, so it must be used from a single thread;
     * every member shares this one instance.
     */
    override val binding: FragmentTermsBinding by
        lazy(LazyThreadSafetyMode.NONE) { FragmentTermsBinding.inflate(layoutInflater) }

    fun setTermsHtml(terms: String) {
        binding.tvTermsHtmlText.run {
            // Without LinkMovementMethod, link spans are drawn but do not respond to taps.
            movementMethod = LinkMovementMethod()
            setLinkTextColor(
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(resources, R.color.primary_100, null)
                )
            )
            setText(getSpannableText(terms))
            show()
        }
        binding.scrollview.show()
    }

    open fun setupScreen(commonTermsScreenSetup: CommonTermsScreenSetup): FragmentTermsBinding {
        binding.tvTermsTitle.text = commonTermsScreenSetup.title
        binding.tvTermsSubtitle.text = commonTermsScreenSetup.subtitle
        binding.chkAcceptTerms.text = commonTermsScreenSetup.checkboxText
        // Unlike setTermsHtml, this sets no movement method or link color and shows neither this
        // view nor the scroll view.
        binding.tvTermsHtmlText.text = getSpannableText(commonTermsScreenSetup.htmlText)
        binding.btAdvance.onClick {
            onNextButtonClick()
        }
        // The advance button is only enabled while the terms are accepted
        binding.chkAcceptTerms.setOnCheckedChangeListener { _, checked ->
            binding.btAdvance.isEnabled = checked
        }
        // Returns the same lazily created binding that every other member of the class uses.
        return binding
    }

    abstract fun onNextButtonClick()
}
