/*
 * Shows the selfie requirements screen. Once the user advances and camera permission is granted,
 * it replaces itself with the selfie camera on the onboarding back stack. Back presses are
 * intercepted to ask whether to cancel registration.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.selfie

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.showCancelRegisterDialog
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragOnbSelfieRequirementsBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.OnboardingActivity

class YourSelfieFragment : BaseFragment<BaseViewModel>() {

    companion object {
        fun newInstance() = YourSelfieFragment()
    }

    /**
     * The binding is inflated on first access without synchronisation, which assumes it is only
     * touched from the main thread.
     */
    override val binding: FragOnbSelfieRequirementsBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragOnbSelfieRequirementsBinding.inflate(
            layoutInflater
        )
    }

    override fun isFragmentVisible(isVisible: Boolean) {
        if (isVisible) {
            setActionBarVisible(true)
        }
    }

    override fun getTagToScreenView() = ScreenViewEventEnum.ONBOARDING_P2_YOUR_SELFIE

    override fun initView() {
        setActionBarVisible(true)

        binding.btAdvance.onClick {
            (activity as OnboardingActivity).requestCameraPermissions {
                navigateTo(
                    TakeSelfieFragment.newInstance(),
                    "onboarding_back_stack",
                    exitAnimation = R.anim.fade_out,
                    replace = true
                )
            }
        }
        setupActionBar(true, containerColor = R.color.light)
    }

    /**
     * Always returns true after showing the dialog, and the dialog's callback finishes the
     * activity.
     */
    override fun onActivityBackPressed() = true.also {
        activity?.showCancelRegisterDialog {
            activity?.finish()
        }
    }
}
