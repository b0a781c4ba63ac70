package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments

import android.text.InputType
import android.view.View
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.BaseOnboardingSingleInputFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EIGHTY

open class OnboardingMothersNameFragment : BaseOnboardingSingleInputFragment<BaseViewModel>() {

    /**
     * The lazy delegate defers getString, which needs an attached context, until first read, and
     * then caches that string.
     */
    override val onBypassCheckedHint: String by lazy {
        getString(R.string.mothers_name_no_registry)
    }

    override val defaultHint: String by lazy {
        getString(R.string.hint_mothers_name)
    }

    //region Override Functions
    override val screenSetup: ScreenSetup get() {
        return ScreenSetup(
            title = getString(R.string.title_mothers_name),
            label = getString(R.string.label_mothers_name),
            hint = getString(R.string.hint_mothers_name),
            InputType.TYPE_CLASS_TEXT
        )
    }

    override fun isValidInput(text: String): Boolean {
        // Whitespace-only input is rejected here; length is limited by the maxLength set in
        // initView, not by this check.
        return !text.isBlank()
    }

    override fun onLostFocus(text: String) {
        // No action required
    }

    override fun initView() {
        super.initView()
        binding.apply {
            tfInput.maxLength = Int.EIGHTY
            // The checkbox is explicitly made visible and given its disclaimer text on this
            // screen.
            cbBypassVerification.apply {
                visibility = View.VISIBLE
                text = getString(R.string.disclaimer_information_unavailable)
            }
        }
    }

    override fun onNextButtonClick() {
        // Only the text from getSimpleText is saved here; the bypass checkbox state is not read in
        // this method.
        actViewModel.setMothersName(mothersName = getSimpleText())
        navigateTo(OnboardingEmailFragment.newInstance())
    }
    //endregion

    companion object {
        fun newInstance(): OnboardingMothersNameFragment {
            return OnboardingMothersNameFragment()
        }
    }
}
