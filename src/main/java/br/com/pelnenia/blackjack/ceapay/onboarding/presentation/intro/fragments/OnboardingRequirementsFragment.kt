/*
 * Shows the onboarding requirements screen. Pressing the advance button asks the view model to
 * check the device, and the fragment observes the Boolean result. True pushes the terms-of-use
 * fragment onto "onboarding_back_stack". False logs a Firebase event with the manufacturer and
 * shows the invalid-device dialog. The back-press flag comes from the arguments set by
 * newInstance, and is read only when back is pressed.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.intro.fragments

import android.os.Build
import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showInvalidDeviceDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ProvidersType
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragOnbRequirementsBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.intro.viewModel.OnboardingRequirementsViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.fragment.TermsOfUseFragment

class OnboardingRequirementsFragment : BaseFragment<OnboardingRequirementsViewModel>() {

    override fun getTagToScreenView(): ScreenViewEventEnum = ScreenViewEventEnum.ONBOARDING_P1_CARD

    override val binding: FragOnbRequirementsBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragOnbRequirementsBinding.inflate(layoutInflater)
    }

    // Read from the fragment arguments; fails if the extra is missing or not a Boolean
    private val returnToIntroActivity: Boolean by lazy {
        val value = arguments?.get(RETURN_TO_INTRO_ACTIVITY_EXTRA)
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$RETURN_TO_INTRO_ACTIVITY_EXTRA\" from type ${Boolean::class.javaObjectType}"
            )
        }
        value
    }

    private fun initBinding() {
        binding.btAdvance.onClick { viewModel.isDeviceSupported() }
    }

    private fun initObservers() {
        // Observes with the fragment as lifecycle owner, so results stop arriving once it is
        // destroyed.
        viewModel.deviceSupported.observe(this) { onDeviceSupported(it) }
    }

    private fun notifyDeviceNotSupported() {
        // Only the device manufacturer is sent with the event, under the key "manufacturer".
        val attributes = hashMapOf("manufacturer" to Build.MANUFACTURER)
        eventTrackerProvider.trackEvent(TagEventEnum.DEVICE_NOT_SUPPORTED.eventName, attributes, ProvidersType.FIREBASE)

        requireActivity().showInvalidDeviceDialog()

        // Runs after the dialog is shown, so the user can press advance again and start a new
        // check.
        binding.btAdvance.activate()
    }

    private fun onDeviceSupported(isDeviceSupported: Boolean) {
        if (!isDeviceSupported) {
            return notifyDeviceNotSupported()
        }

        // A supported device leads on to the terms of use, in the named back stack.
        navigateTo(TermsOfUseFragment.newInstance(), "onboarding_back_stack")
    }

    override fun onActivityBackPressed(): Boolean {
        // This first read of the lazy flag throws if the fragment was built without newInstance,
        // since the arguments then hold no Boolean.
        if (returnToIntroActivity) {
            startActivityByName("br.com.pelnenia.blackjack.ceapay.app.activities.IntroActivity", true, true)
        }

        // The default back handling still runs after IntroActivity is started.
        return super.onActivityBackPressed()
    }

    companion object {
        const val RETURN_TO_INTRO_ACTIVITY_EXTRA: String = "RETURN_TO_INTRO_ACTIVITY_EXTRA"

        /**
         * Use this factory rather than the constructor, because the back-press flag must be
         * present in the arguments.
         */
        fun newInstance(returnToIntroActivity: Boolean): OnboardingRequirementsFragment {
            val fragment = OnboardingRequirementsFragment()
            val args = Bundle().apply {
                putBoolean(RETURN_TO_INTRO_ACTIVITY_EXTRA, returnToIntroActivity)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        setupActionBar(containerColor = R.color.light)
        initBinding()
        initObservers()
    }
}
