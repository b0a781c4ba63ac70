/*
 * Shows terms text given as HTML on the shared terms screen and reports acceptance back to the
 * caller. newInstance stores the text in the arguments, and initView reads it through term to fill
 * the screen. The button then posts a true result under REQUEST_KEY before navigating back.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.terms.presentation.fragment.NewCommonTermsFragment
import br.com.pelnenia.blackjack.ceapay.common.terms.presentation.model.CommonTermsScreenSetup
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel

class NewInsuranceTermsFragment : NewCommonTermsFragment<BaseViewModel>() {

    // Read lazily from the fragment arguments; fails if the key is missing or not a String
    private val term: String by lazy {
        // With no arguments bundle this is null, which also fails the String check below, so both
        // cases throw.
        val value = arguments?.get(ARG_TERMS)
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$ARG_TERMS\" from type " + String::class.java
            )
        }
        value
    }

    override fun initView() {
        setupActionBar(
            showBack = true,
            title = getString(R.string.terms_toolbar_title)
        )

        setupScreen(
            CommonTermsScreenSetup(
                htmlText = term,
                buttonText = getString(R.string.terms_button)
            )
        )
    }

    override fun onNextButtonClick() {
        // Set before going back so that a listener registered for REQUEST_KEY reads true under
        // BUNDLE_KEY.
        setFragmentResult(REQUEST_KEY, bundleOf(BUNDLE_KEY to true))
        activity?.onBackPressed()
    }

    companion object {
        /**
         * Create instances this way, because initView reads term, which throws without this
         * argument.
         */
        fun newInstance(term: String): NewInsuranceTermsFragment {
            return NewInsuranceTermsFragment().apply {
                arguments = Bundle().apply { putString(ARG_TERMS, term) }
            }
        }

        private const val ARG_TERMS = "arg_terms"

        const val REQUEST_KEY = "NewInsuranceTermsFragmentRequestKey"
        const val BUNDLE_KEY = "NewInsuranceTermsFragmentBundleKey"
    }
}
