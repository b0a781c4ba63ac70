/*
 * Acts as the entry screen of the express onboarding, reusing the check base fragment with the
 * EXPRESS edit flow and this screen's own binding. Tapping the proceed button shows loading and
 * calls takeSelfieIfNeeded. When proceed is later invoked, the flow moves on to
 * ExpressWhichDocumentFragment under the shared express back stack name.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.fragment.BaseUnicoCheckFragment
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragExpressOnboardingBinding

class ExpressOnboardingFragment : BaseUnicoCheckFragment<BaseUnicoCheckViewModel>() {

    companion object {
        fun newInstance() = ExpressOnboardingFragment()
    }

    override val editFlow = EditFlow.EXPRESS
    /**
     * Inflated lazily on first access without synchronization, so it must only be touched from the
     * main thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { FragExpressOnboardingBinding.inflate(layoutInflater) }
    override val backStack: String
        get() = "onboarding_express_back_stack"

    /**
     * The token is not read here; navigation always goes to the document choice screen.
     */
    override fun proceed(token: String) {
        navigateTo(ExpressWhichDocumentFragment.newInstance(), "onboarding_express_back_stack")
    }

    override fun initView() {
        // The action bar is set up before the base initView runs.
        setupActionBar(false)
        super.initView()
        binding.btProceed.onClick(showLoading = true) {
            takeSelfieIfNeeded()
        }
    }

}
