/*
 * Shows a single create-account button that launches the onboarding activity. The launch goes by
 * that activity's fully qualified class name rather than by a class reference.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.deadend

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.databinding.FragDeadEndBinding

class DeadEndFragment : BaseFragment<BaseViewModel>() {

    override val binding: FragDeadEndBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragDeadEndBinding.inflate(layoutInflater)
    }

    override fun initView() {
        with(binding) {
            // The tap does nothing if the fragment is no longer attached to an activity, because
            // `activity` is then null.
            btCreateAccount.onClick {
                activity?.startActivityByName(
                    "br.com.pelnenia.blackjack.ceapay.onboarding.presentation.OnboardingActivity",
                    true
                )
            }
        }
    }

    companion object {

        fun newInstance() = DeadEndFragment()
    }
}
