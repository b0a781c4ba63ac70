/*
 * Shows a card's statements as one ViewPager2 page per month, with a tab for each month. setUp
 * registers observers and asks the view model for the months. Each non-empty month list rebuilds
 * the adapter, swaps in a fresh page callback and tab mediator, and jumps to the last month. When
 * scrolling settles, the fragment on the current page is found by its tag and asked to load its
 * statement. Loader, content and error visibility come from observed view model values.
 */
package com.cysario.appcea.refactoring.feature.card

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import br.com.pelnenia.appb2c.analytics.ScreenSelector
import br.com.pelnenia.appb2c.data.repository.internal.RequestStatus
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentCardStatementBinding
import com.cysario.appcea.refactoring.feature.card.domain.CardStatementMonth
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CardStatementFragment :
    CardBaseFragmentV2(R.layout.fragment_card_statement) {

    private val binding by viewBinding(FragmentCardStatementBinding::bind)
    private val safeArgs: CardStatementFragmentArgs by navArgs()
    private val viewModel: CardStatementViewModel by viewModel {
        parametersOf(safeArgs)
    }
    /**
     * Stays true until the last month's page has been seen loaded, so the first display is steered
     * to the last month.
     */
    private var firstLoading = true
    /**
     * Kept, with the mediator below, so setMonthsView can remove the previous ones before a new
     * month list attaches its own; otherwise old callbacks would keep working on a stale list.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Runs when paging goes idle; the page's fragment may not exist yet if ViewPager2 has not
     * created it.
     */
    private fun loadDataInFragment(position: Int, listMonths: List<CardStatementMonth>) {
        val fragmentInPage: Fragment? =
            findFragmentAtPosition(childFragmentManager, position)

        (fragmentInPage as? CardStatementItemFragment)?.also { fragment ->
            if (firstLoading && position == listMonths.lastIndex) {
                firstLoading = false
            }

            // With a single month nothing is requested here; that page got the single-month flag
            // when it was created.
            if (listMonths.size > 1) {
                fragment.getStatement()
            }
        }

        // The page is not created yet: jump to the last month on the first load
        if ((fragmentInPage == null) && firstLoading && (position != listMonths.lastIndex)) {
            // Posting defers the jump past the current layout pass; e.g. with 3 months, idle on
            // position 0 before any page exists moves to position 2.
            binding.cardStatementMonthsVp.post {
                binding.cardStatementMonthsVp.currentItem = listMonths.lastIndex
            }
        }
    }

    // FragmentStateAdapter tags its fragments as "f" + position
    private fun findFragmentAtPosition(fragmentManager: FragmentManager, position: Int): Fragment? =
        fragmentManager.findFragmentByTag("f$position")

    private fun setAdapterMonths(listMonths: List<CardStatementMonth>) {
        binding.cardStatementMonthsVp.adapter =
            object : FragmentStateAdapter(this@CardStatementFragment) {
                // The invoice is read from cardMonths' current value at the same position, so that
                // value must still be the list this adapter was built from.
                override fun createFragment(position: Int): Fragment =
                    CardStatementItemFragment().newInstance(
                        safeArgs.cardId,
                        listMonths[position].id,
                        safeArgs.cardHash,
                        viewModel.cardUrls,
                        (listMonths.size == 1),
                        viewModel.cardMonths.value!![position].invoice
                    )

                override fun getItemCount(): Int = listMonths.size
            }
    }

    private fun setMonthsView(listMonths: List<CardStatementMonth>) {
        // A new month list starts its own first-load phase.
        firstLoading = true
        pageChangeCallback?.let { binding.cardStatementMonthsVp.unregisterOnPageChangeCallback(it) }
        tabLayoutMediator?.detach()
        val pageCallback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        loadDataInFragment(
                            position = binding.cardStatementMonthsVp.currentItem,
                            listMonths = listMonths
                        )
                    }

                    // While the pager is settling, the target page only updates its UI; loading
                    // waits for the idle state.
                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        val position = binding.cardStatementMonthsVp.currentItem
                        val fragmentInPage: Fragment? =
                            findFragmentAtPosition(childFragmentManager, position)
                        if (fragmentInPage is CardStatementItemFragment) {
                            fragmentInPage.changeUI()
                        }
                    }
                }
                super.onPageScrollStateChanged(state)
            }
        }
        binding.cardStatementMonthsVp.registerOnPageChangeCallback(pageCallback)
        pageChangeCallback = pageCallback
        tabLayoutMediator = TabLayoutMediator(
            binding.cardStatementMonthsTab,
            binding.cardStatementMonthsVp
        ) { tab, position ->
            tab.text = listMonths[position].name
        }.also { it.attach() }
        // Selects the last month after the tabs are attached; e.g. 12 months gives item 11.
        binding.cardStatementMonthsVp.post {
            binding.cardStatementMonthsVp.currentItem = listMonths.lastIndex
        }
    }

    private fun setupObservable() {
        with(viewModel) {
            // A null or empty list is treated as an error; otherwise the adapter is set first,
            // because TabLayoutMediator.attach throws if the ViewPager2 has no adapter.
            observe(cardMonths) { cardMonths ->
                cardMonths
                    ?.takeIf { months -> months.isNotEmpty() }
                    ?.also { months ->
                        setAdapterMonths(months)
                        setMonthsView(months)
                        changeUiStatus(RequestStatus.SUCCESS)
                    } ?: changeUiStatus(RequestStatus.ERROR)
            }
            observe(dataVisibility) {
                // A null value leaves the container as it is, while the loader and error views
                // fall back to GONE on null.
                it?.let { binding.cardStatementContainer.visibility = it }
            }
            observe(loaderVisibility) { binding.vCardShimmer.root.visibility = it ?: View.GONE }
            observe(errorVisibility) { binding.cardStatementError.root.visibility = it ?: View.GONE }
        }

    }

    /**
     * Reports the screen view to Firebase Analytics through TrackingUtils.
     */
    override fun trackScreenView() {
        TrackingUtils
            .newInstance(requireActivity(), FirebaseAnalytics.getInstance(requireActivity()))
            .screenView(ScreenSelector.BRADESCO_CARD_STATEMENT.nameOfScreen)
    }

    override fun setUp() {
        activity?.findViewById<Toolbar>(R.id.toolbar)?.title =
            getString(R.string.card_toolbar_title_statement)
        // The error view's button retries the whole months request.
        binding.cardStatementError.homeErrorButton.setOnClickListener {
            viewModel.getStatementsMonths()
        }
        // Observers are registered before the first request so its result is not missed.
        setupObservable()
        viewModel.getStatementsMonths()
    }

}
