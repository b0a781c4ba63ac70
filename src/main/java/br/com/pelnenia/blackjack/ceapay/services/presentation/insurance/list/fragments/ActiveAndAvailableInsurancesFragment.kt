/*
 * Builds a two-tab pager for insurances. The first tab lists proposed (available) insurances and
 * the second lists contracted ones, each as an InsurancesListFragment made for the matching
 * InsuranceMode. initView sets up the action bar and then the pager. requestClickToAvailable later
 * moves the same pager back to its first tab.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.ActiveAvailableInsurancesFragmentBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAViewPager
import br.com.pelnenia.blackjack.ceapay.uikit.components.ViewPagerItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import kotlin.LazyThreadSafetyMode

class ActiveAndAvailableInsurancesFragment : BaseFragment<BaseViewModel>() {

    companion object {
        fun newInstance() = ActiveAndAvailableInsurancesFragment()
        /**
         * The tags are prefixed with Int.ZERO and Int.ONE in the same order as the pager items in
         * setupViews: available first, contracted second.
         */
        val TAG_AVAILABLE = "${Int.ZERO}:AVAILABLE"
        val TAG_CONTRACTED = "${Int.ONE}:CONTRACTED"

        enum class InsuranceMode {
            CONTRACTED, PROPOSED
        }
    }

    /**
     * NONE skips synchronization, so the first access must not race across threads.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActiveAvailableInsurancesFragmentBinding.inflate(layoutInflater)
    }

    private fun setupViews() {
        // Each item holds a lambda rather than a fragment, so the pager decides when each
        // InsurancesListFragment is created.
        binding.ceaViewPagerFragments.setupWith(
            requireActivity(), listOf(
                ViewPagerItem(
                    getString(R.string.string_insurances_available),
                    { InsurancesListFragment.newInstance(InsuranceMode.PROPOSED) },
                    TAG_AVAILABLE
                ),
                ViewPagerItem(
                    getString(R.string.string_insurances_my_insurances),
                    { InsurancesListFragment.newInstance(InsuranceMode.CONTRACTED) },
                    TAG_CONTRACTED
                )
            )
        )
    }

    override fun initView() {
        setupActionBar(true)
        setupViews()
    }

    // Switches the pager to the first tab (available insurances)
    fun requestClickToAvailable() {
        binding.ceaViewPagerFragments.selectTab(CEAViewPager.TAB_FIRST)
    }
}
