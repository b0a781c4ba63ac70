/*
 * Shows the privacy terms during onboarding by asking its view model to fetch them and swapping
 * between a loading indicator and the terms content as the loading state changes. On failure it
 * shows a retry dialog. Ticking the checkbox is forwarded to the view model, whose terms flag then
 * enables or disables the advance button. On advance it branches on the shared onboarding view
 * model, sending users who already have an account to password entry and others to password
 * creation.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.fragment

import androidx.annotation.CallSuper
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ProvidersType
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model.TermModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.base.BaseTermsFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.model.TermsScreenSetup
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.viewmodel.PrivacyViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.VtexOnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.TWO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.invisible
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.spannableText
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class VtexPrivacyFragment : BaseTermsFragment<PrivacyViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): VtexPrivacyFragment = VtexPrivacyFragment()
    }
    private val activityViewModel: VtexOnboardingViewModel by activityViewModel()
    /**
     * A getter, so the strings are read again on each access rather than cached.
     */
    override val screenSetup: TermsScreenSetup get() {
        return TermsScreenSetup(
            getString(R.string.privacy_terms_title),
            getString(R.string.privacy_terms_subtitle),
            getText(R.string.privacy_html_test).toString(),
            getString(R.string.privacy_checkbox)
        )
    }

    @CallSuper
    override fun initView() {
        setupActionBar(true, R.color.light)
        setupScreen()
        initObservers()
        initListeners()
        tagEvents()
    }

    override fun onNextButtonClick() {
        // Chosen by the hasAccount flag held in the activity-scoped view model: true opens the
        // password input step, false the password creation step, and both are pushed under the
        // same back stack name.
        val fragment = if (activityViewModel.hasAccount)  VtexInputPasswordFragment.newInstance(
        ) else  VtexPasswordFragment.newInstance()
        navigateTo(fragment, "vtex_login_back_stack")
    }

    private fun fillTerms(termModel: TermModel) {
        binding.tvTermsTitle.text = termModel.title
        binding.tvTermsHtmlText.text = termModel.message.spannableText
    }

    /**
     * Hides the checkbox and terms so a failed load leaves no partial screen; the dialog's button
     * calls fetchTerms again as a retry, and the throwable itself is not inspected.
     */
    private fun handleError(throwable: Throwable) {
        binding.chkAcceptTerms.invisible()
        binding.scrollview.invisible()
        activity?.showDialog(
            title = getString(R.string.error_title),
            body = getString(R.string.error_body),
            primaryButtonText = resources.getString(R.string.btn_understood),
            primaryButtonListener = { viewModel.fetchTerms() },
            isCancelable = true
        )
    }
    private fun initListeners() {
        binding.chkAcceptTerms.setOnClickListener {
            // Sends the current checked state, so unticking reports false as well.
            viewModel.acceptPrivacyTerms(binding.chkAcceptTerms.isChecked)
        }
    }

    private fun initObservers() {
        viewModel.apply {
            // The fetch is requested before the observers attach; LiveData hands its latest value
            // to a newly active observer, so results set in between are still delivered.
            fetchTerms()
            with(viewModel) {
                errorLiveData.observe(this@VtexPrivacyFragment, ::handleError)
                loadingStateLiveData.observe(this@VtexPrivacyFragment, ::loadTerms)
                data.observe(this@VtexPrivacyFragment, ::fillTerms)
                // The advance button's enabled state follows each value the view model emits, so
                // it turns off again if acceptance is withdrawn.
                termsPrivacy.observe(this@VtexPrivacyFragment) {
                    binding.btAdvance.isEnabled = it
                }
            }
        }
    }

    /**
     * While loading, the checkbox, terms and subtitle are hidden and the spinner shown; when
     * loading ends, the reverse restores the content.
     */
    private fun loadTerms(isLoading: Boolean) {
        if (isLoading) {
            binding.chkAcceptTerms.invisible()
            binding.scrollview.invisible()
            binding.tvTermsSubtitle.invisible()
            binding.loading.show()
        } else {
            binding.chkAcceptTerms.show()
            binding.scrollview.show()
            binding.loading.invisible()
            binding.tvTermsSubtitle.show()
        }
    }

    /**
     * Logs the registration event as step two, the step before the password screen, which tags
     * itself as step three.
     */
    private fun tagEvents(){
        eventTrackerProvider.trackEvent(
            TagEventEnum.REGISTER.eventName, hashMapOf(
                "type" to activityViewModel.properTag,
                "step" to Int.TWO
            ),
            ProvidersType.FIREBASE
        )
    }
}
