/*
 * Base terms screen built on FragmentNewTermsBinding that wires no checkbox. setupScreen renders
 * the HTML terms with clickable links, optionally relabels the advance button, wires its click and
 * then shows clClickContainer. Unlike CommonTermsFragment, it accepts any BaseViewModel and keeps
 * its HTML setter private, so subclasses can supply text only through setupScreen. Clicks go to
 * the abstract onNextButtonClick.
 */
package br.com.pelnenia.blackjack.ceapay.common.terms.presentation.fragment

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod

import androidx.core.content.res.ResourcesCompat

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.terms.presentation.model.CommonTermsScreenSetup
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentNewTermsBinding
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

abstract class NewCommonTermsFragment<VM : BaseViewModel> : BaseFragment<VM>() {

    override val binding: FragmentNewTermsBinding by
        lazy(LazyThreadSafetyMode.NONE) { FragmentNewTermsBinding.inflate(layoutInflater) }
    
    private fun setTermsHtml(text: String) {
        binding.tvTermsHtmlText.run {
            movementMethod = LinkMovementMethod()
            // Links take the primary_100 color; because the theme argument is null, theme
            // attributes are not resolved.
            setLinkTextColor(
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(resources, R.color.primary_100, null)
                )
            )
            setText(getSpannableText(text))
            show()
        }
        binding.nsScrollview.show()
    }

    open fun setupScreen(commonTermsScreenSetup: CommonTermsScreenSetup): FragmentNewTermsBinding {
        setTermsHtml(commonTermsScreenSetup.htmlText)
        with(binding.btAdvance) {
            // An empty buttonText keeps the button's current label. Any other value replaces it,
            // even a single space, because isNotEmpty is true for it.
            if (commonTermsScreenSetup.buttonText.isNotEmpty()) buttonText(commonTermsScreenSetup.buttonText)
            onClick { onNextButtonClick() }
        }
        // setupScreen is the only code here that shows clContainer, so without a call to it the
        // container keeps the visibility set by the layout.
        binding.clContainer.show()
        return binding
    }

    abstract fun onNextButtonClick()
}
