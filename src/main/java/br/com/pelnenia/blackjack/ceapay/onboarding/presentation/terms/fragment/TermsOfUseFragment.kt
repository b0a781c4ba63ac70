/*
 * Shows the terms of use, fetched from the view model with no term id. The flow matches the
 * general terms screen: static texts first, then observers for error, loading, fetched data and
 * acceptance, with the checkbox state sent to the view model, which enables the advance button
 * through termsOfUse. This screen starts with an empty title that the fetched term fills in,
 * leaves the title out of the loading toggle, reports its own screen-view tag and leads to the CPF
 * data screen.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.fragment

import androidx.annotation.CallSuper
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model.TermModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.base.BaseTermsFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.model.TermsScreenSetup
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.viewmodel.TermsOfUseViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingCPFFragment
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.invisible
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

class TermsOfUseFragment : BaseTermsFragment<TermsOfUseViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() = TermsOfUseFragment()
    }

    /**
     * Tag reported for the screen-view event of this screen.
     */
    override fun getTagToScreenView() = ScreenViewEventEnum.ONBOARDING_P1_TERMS

    @CallSuper
    override fun initView() {
        setupActionBar(true, R.color.light)
        setupScreen()
        initObservers()
        initListeners()
    }

    override val screenSetup: TermsScreenSetup
        get() = TermsScreenSetup(
            title = String.EMPTY,
            subtitle = getString(R.string.agreement_terms_subtitle),
            checkboxText = getString(R.string.agreement_checkbox),
            htmlText = String.EMPTY
        )

    override fun onNextButtonClick() {
        navigateTo(OnboardingCPFFragment.newInstance())
    }

    private fun initListeners() {
        binding.chkAcceptTerms.setOnClickListener {
            viewModel.acceptUseTerms(binding.chkAcceptTerms.isChecked)
        }
    }

    private fun initObservers() {
        with(viewModel) {
            // Called with no id; the view model picks which terms to load.
            fetchTerms()

            errorLiveData.observe(this@TermsOfUseFragment, { handleError(it) })
            loadingStateLiveData.observe(this@TermsOfUseFragment, { loadTerms(it) })
            data.observe(this@TermsOfUseFragment, { fillTerms(it) })
            // Enabled only while the view model reports the terms as accepted.
            termsOfUse.observe(this@TermsOfUseFragment, { binding.btAdvance.isEnabled = it })
        }
    }

    /**
     * Unlike the general terms screen, the title's visibility is left as is; only its text and the
     * body change.
     */
    private fun fillTerms(terms: TermModel) {
        binding.apply {
            tvTermsTitle.text = terms.title
            setHtmlText(terms.message)
        }
    }

    /**
     * The title is not toggled here; it stays empty until data arrives because screenSetup gives
     * it no text.
     */
    private fun loadTerms(isLoading: Boolean) {
        binding.apply {
            if (isLoading) {
                chkAcceptTerms.invisible()
                scrollview.invisible()
                tvTermsSubtitle.invisible()
                loading.show()
            } else {
                chkAcceptTerms.show()
                scrollview.show()
                loading.invisible()
                tvTermsSubtitle.show()
            }
        }
    }

    /**
     * The error value is not read; any failure hides the checkbox and content.
     */
    private fun handleError(error: Throwable?) {
        binding.apply {
            chkAcceptTerms.invisible()
            scrollview.invisible()
            // Skipped when no activity is attached; the cancelable dialog's button calls
            // fetchTerms() again.
            this@TermsOfUseFragment.activity?.showDialog(
                title = getString(R.string.error_title),
                body = getString(R.string.error_body),
                primaryButtonText = resources.getString(R.string.btn_understood),
                primaryButtonListener = { viewModel.fetchTerms() },
                isCancelable = true
            )
        }
    }
}
