/*
 * First screen of the Vtex onboarding flow. Its title and body depend on whether the shared view
 * model reports an existing account. It logs a Firebase register event and opens
 * VtexPrivacyFragment when the advance button is tapped. activityViewModel gives it the
 * VtexOnboardingActivity-scoped instance, so it sees the email and hasAccount values the activity
 * assigned.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.fragment

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ProvidersType
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragAccountVtexBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.VtexOnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.censorEmail

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AccountVtexFragment : BaseFragment<BaseViewModel>() {

    /**
     * Inflated on first access, without synchronization.
     */
    override val binding: FragAccountVtexBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragAccountVtexBinding.inflate(layoutInflater)
    }

    /**
     * This is scoped to the host activity, not the fragment, so values set there are visible here.
     */
    private val activityViewModel: VtexOnboardingViewModel by activityViewModel()

    companion object {
        fun newInstance(): AccountVtexFragment = AccountVtexFragment()
    }

    private fun tagEvents() {
        // The event carries the view model's properTag as type and Int.ONE as step.
        val params = hashMapOf(
            "type" to activityViewModel.properTag,
            "step" to Int.ONE
        )
        eventTrackerProvider.trackEvent(TagEventEnum.REGISTER.eventName, params, ProvidersType.FIREBASE)
    }

    /**
     * The screen-view tag follows the same hasAccount split as initView.
     */
    override fun getTagToScreenView(): ScreenViewEventEnum {
        return if (activityViewModel.hasAccount) {
            ScreenViewEventEnum.FIRST_ACCESS_ENTER_ACCOUNT_CEA
        } else {
            ScreenViewEventEnum.FIRST_ACCESS_CREATE_ACCOUNT
        }
    }

    override fun initView() {
        setupActionBar()
        tagEvents()
        // This builds a title-to-body pair. With an account and the email "", the body is
        // vtex_has_account_body_without_email. With a non-empty email, the censored email is
        // inserted into vtex_has_account_body. Without an account, the censored email is always
        // inserted, with no emptiness check.
        val config = if (activityViewModel.hasAccount) {
            getString(R.string.vtex_has_account_title) to if (activityViewModel.email.isNotEmpty()) {
                getString(R.string.vtex_has_account_body, activityViewModel.email.censorEmail(true))
            } else {
                getString(R.string.vtex_has_account_body_without_email)
            }
        } else {
            getString(R.string.vtex_no_account_title) to getString(
                R.string.vtex_no_account_body,
                activityViewModel.email.censorEmail(true)
            )
        }

        binding.tvTitle.text = config.first
        binding.tvBody.text = config.second
        // The push uses the same back-stack name the activity used for this fragment.
        binding.btAdvance.onClick {
            navigateTo(VtexPrivacyFragment.newInstance(), "vtex_login_back_stack")
        }
    }
}
