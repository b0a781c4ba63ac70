/*
 * Shows a two-tab pager of loans, the first tab for available (PROPOSED) loans and the second for
 * contracted ones. Each tab is a ViewPagerItem holding a title, a lambda that builds a
 * LoansListFragment in its mode, and a tag. newInstance stores a boolean in the arguments, and
 * initView reads it after setting up the action bar and the pager to decide whether to open on the
 * contracted tab.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.ActiveAvailableLoansFragmentBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAViewPager
import br.com.pelnenia.blackjack.ceapay.uikit.components.ViewPagerItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO

class ActiveAndAvailableLoansFragment : BaseFragment<BaseViewModel>() {
    override val binding: ActiveAvailableLoansFragmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActiveAvailableLoansFragmentBinding.inflate(layoutInflater)
    }
    /**
     * Read once from the arguments, using the same key that newInstance writes; missing arguments
     * or a non-Boolean value give false.
     */
    private val goToContracted: Boolean by lazy {
        arguments?.get("GO_TO_CONTRACTED") as? Boolean ?: false
    }

    private fun setupViews() {
        binding.ceaViewPagerFragments.setupWith(
            requireActivity(),
            listOf(
                ViewPagerItem(
                    getString(R.string.personal_loan_available_title),
                    {
                        LoansListFragment.newInstance(LoansMode.PROPOSED)
                    },
                    TAG_AVAILABLE
                ),
                ViewPagerItem(
                    getString(R.string.personal_loan_contracted_title),
                    {
                        LoansListFragment.newInstance(LoansMode.CONTRACTED)
                    },
                    TAG_CONTRACTED
                )
            )
        )

        // Runs after setupWith has filled the pager; the contracted item is second in the list
        // above, so TAB_SECOND only targets it while that order is kept.
        if (goToContracted) binding.ceaViewPagerFragments.selectTab(CEAViewPager.TAB_SECOND)
    }

    override fun initView() {
        setupActionBar(isMenuVisible = true)
        setupViews()
    }

    companion object {
        enum class LoansMode { CONTRACTED, PROPOSED }

        /**
         * Each tag begins with its item's position from Int.ZERO or Int.ONE, matching the order of
         * the list in setupViews.
         */
        val TAG_AVAILABLE = "${Int.ZERO}:AVAILABLE"
        val TAG_CONTRACTED = "${Int.ONE}:CONTRACTED"

        fun newInstance(goToContracted: Boolean): ActiveAndAvailableLoansFragment =
            ActiveAndAvailableLoansFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("GO_TO_CONTRACTED", goToContracted)
                }
            }
    }
}
