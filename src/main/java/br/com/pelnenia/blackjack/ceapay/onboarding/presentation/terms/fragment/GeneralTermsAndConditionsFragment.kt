/*
 * Shows the general terms and conditions, whose content is fetched by id. initView sets up the
 * action bar and the static texts, then starts the fetch and observes error, loading, data and
 * acceptance state from TermsOfUseViewModel. Ticking the checkbox reports its state to the view
 * model, whose termsOfUse value enables or disables the advance button. Advancing opens the
 * signature screen at its second step.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.fragment

import android.view.View
import androidx.annotation.CallSuper
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model.TermModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.signature.fragment.SignatureFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.signature.model.SignatureStepEnum
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.base.BaseTermsFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.model.TermsScreenSetup
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.viewmodel.TermsOfUseViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.invisible
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

class GeneralTermsAndConditionsFragment : BaseTermsFragment<TermsOfUseViewModel>() {

    companion object {
        /**
         * Term id sent to fetchTerms when the screen starts.
         */
        const val TERM_ID = "135"

        @JvmStatic
        fun newInstance() = GeneralTermsAndConditionsFragment()
    }

    /**
     * The HTML body starts empty; fillTerms fills it from the fetched term.
     */
    override val screenSetup: TermsScreenSetup
        get() = TermsScreenSetup(
            title = getString(R.string.general_agreement_terms_title),
            subtitle = getString(R.string.general_agreement_terms_subtitle),
            checkboxText = getString(R.string.general_agreement_checkbox),
            htmlText = String.EMPTY
        )

    /**
     * The order matters: setupScreen fills the static texts before the observers can overwrite
     * title and body with fetched data.
     */
    @CallSuper
    override fun initView() {
        setupActionBar(true, R.color.light)
        setupScreen()
        initObservers()
        initListeners()
    }

    override fun onNextButtonClick() {
        navigateTo(SignatureFragment.newInstance(SignatureStepEnum.STEP_TWO))
    }

    private fun initListeners() {
        with(binding) {
            // The checkbox does not enable the button itself; the view model decides and answers
            // through termsOfUse.
            chkAcceptTerms.setOnClickListener { viewModel.acceptUseTerms(chkAcceptTerms.isChecked) }
        }
    }

    private fun initObservers() {
        with(viewModel) {
            // The fetch starts before the observers are attached; LiveData hands an active
            // observer the latest value, so a result that arrives first is still shown.
            fetchTerms(TERM_ID)

            errorLiveData.observe(this@GeneralTermsAndConditionsFragment, { handleError(it) })
            loadingStateLiveData.observe(this@GeneralTermsAndConditionsFragment, { loadTerms(it) })
            data.observe(this@GeneralTermsAndConditionsFragment, { fillTerms(it) })
            // The advance button follows the view model, so it is enabled only while termsOfUse is
            // true.
            termsOfUse.observe(this@GeneralTermsAndConditionsFragment, { binding.btAdvance.isEnabled = it })
        }
    }

    /**
     * Replaces the static title with the fetched one and forces it visible, then renders the
     * fetched message as the linked body.
     */
    private fun fillTerms(terms: TermModel) {
        with(binding) {
            tvTermsTitle.run {
                text = terms.title
                visibility = View.VISIBLE
            }

            setHtmlText(terms.message)
        }
    }

    /**
     * While loading, the checkbox, scroll content, subtitle and title are hidden and the spinner
     * shown; when loading ends this is reversed.
     */
    private fun loadTerms(isLoading: Boolean) {
        with(binding) {
            if (isLoading) {
                chkAcceptTerms.invisible()
                scrollview.invisible()
                tvTermsSubtitle.invisible()
                tvTermsTitle.invisible()
                loading.show()
            } else {
                chkAcceptTerms.show()
                scrollview.show()
                loading.invisible()
                tvTermsSubtitle.show()
                tvTermsTitle.show()
            }
        }
    }

    /**
     * The error value is not read; any error hides the checkbox and content and shows one generic
     * dialog.
     */
    private fun handleError(error: Throwable?) {
        with(binding) {
            chkAcceptTerms.invisible()
            scrollview.invisible()
            // Skipped when the fragment is no longer attached to an activity; the dialog's button
            // retries through viewModel.fetchTerms().
            this@GeneralTermsAndConditionsFragment.activity?.showDialog(
                title = getString(R.string.error_title),
                body = getString(R.string.error_body),
                primaryButtonText = resources.getString(R.string.btn_understood),
                primaryButtonListener = { viewModel.fetchTerms() },
                isCancelable = true
            )
        }
    }
}
