/*
 * Shows the privacy terms from a bundled string resource, so nothing is fetched and there is no
 * loading or error state. initView fills the screen, observes the view model's acceptance value
 * and shows the content at once. Ticking the checkbox sends its state to PrivacyViewModel, whose
 * termsPrivacy value enables the advance button; advancing opens the CPF data screen.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.fragment

import androidx.annotation.CallSuper
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.base.BaseTermsFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.model.TermsScreenSetup
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.viewmodel.PrivacyViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingCPFFragment
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.invisible
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

class PrivacyTermsFragment : BaseTermsFragment<PrivacyViewModel>() {

    companion object {
        fun newInstance() = PrivacyTermsFragment()
    }

    @CallSuper
    override fun initView() {
        with(binding) {
            setupScreen()
            initObservers()
            initListeners()
            // No fetch happens, so the content is shown and the spinner hidden right away.
            scrollview.show()
            loading.invisible()
        }
    }

    override val screenSetup: TermsScreenSetup
        get() = TermsScreenSetup(
            title = getString(R.string.privacy_terms_title),
            subtitle = getString(R.string.privacy_terms_subtitle),
            checkboxText = getString(R.string.privacy_checkbox),
            htmlText = getText(R.string.privacy_html_test).toString()
        )

    override fun onNextButtonClick() {
        navigateTo(OnboardingCPFFragment.newInstance())
    }

    private fun initListeners() = with(binding) {
        chkAcceptTerms.setOnClickListener {
            // The view model decides acceptance and answers through termsPrivacy.
            viewModel.acceptPrivacyTerms(chkAcceptTerms.isChecked)
        }
    }

    private fun initObservers() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.termsPrivacy.observe(viewLifecycleOwner, { binding.btAdvance.isEnabled = it })
    }
}
