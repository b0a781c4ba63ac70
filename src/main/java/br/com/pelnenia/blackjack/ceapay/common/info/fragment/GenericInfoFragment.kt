/*
 * Shows an HTML body and a title that are passed in through fragment arguments. newInstance stores
 * both strings in a Bundle. The lazy body and title properties read them back on first use and
 * throw if either is missing or is not a String. initView sets up the action bar with the title
 * and the home icon, then renders the body as spannable text with link styling. onDestroy hides
 * the action bar again.
 */
package br.com.pelnenia.blackjack.ceapay.common.info.fragment

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentGenericInfoBinding
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setupLinkAppearance
import kotlin.LazyThreadSafetyMode

class GenericInfoFragment : BaseFragment<BaseViewModel>() {

    companion object {
        private const val ARG_KEY_HTML_TEXT_GENERIC_INFO = "arg_key_html_text_generic_info"
        private const val ARG_KEY_TITLE_TEXT_GENERIC_INFO = "arg_key_title_text_generic_info"

        /**
         * title defaults to String.EMPTY, so it is always stored as a String, and the title lookup
         * cannot throw for fragments built through this method.
         */
        fun newInstance(
            htmlText: String,
            title: String = String.EMPTY
        ) = GenericInfoFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_KEY_HTML_TEXT_GENERIC_INFO, htmlText)
                putString(ARG_KEY_TITLE_TEXT_GENERIC_INFO, title)
            }
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race across threads.
     */
    override val binding: FragmentGenericInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentGenericInfoBinding.inflate(layoutInflater)
    }

    // Fails when the argument is missing or is not a String
    private val body: String by lazy {
        val value = arguments?.get(ARG_KEY_HTML_TEXT_GENERIC_INFO)
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$ARG_KEY_HTML_TEXT_GENERIC_INFO\" from type ${String::class.java}"
            )
        }
        value
    }

    /**
     * Uses the same check as body: a missing argument or a non-String value throws
     * IllegalArgumentException on first read.
     */
    private val title: String by lazy {
        val value = arguments?.get(ARG_KEY_TITLE_TEXT_GENERIC_INFO)
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$ARG_KEY_TITLE_TEXT_GENERIC_INFO\" from type ${String::class.java}"
            )
        }
        value
    }

    override fun initView() {
        setupActionBar(
            showBack = false,
            title = title,
            menu = R.drawable.ic_home
        )

        binding.tvInformationHtmlText.setupLinkAppearance(body.getSpannableText())
    }

    override fun onDestroy() {
        // Hides the action bar that initView configured, so it is not left visible after this
        // fragment is destroyed.
        setActionBarVisible(false)
        super.onDestroy()
    }
}
