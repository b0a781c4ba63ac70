/*
 * Shows loyalty benefits for three levels on a ViewPager paired with a TabLayout. A benefits list
 * is parsed from a raw JSON resource and handed, with the user's category and points, to a pager
 * adapter. The loyalty model must be set before the view is created, because the page and tab are
 * chosen from its category. In onViewCreated, loadView sets the adapter and page, setupView links
 * tab and page changes in both directions, and selectTab highlights the matching tab.
 */
package com.cysario.appcea.ui.fragment

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentUserBenefitsLevelBinding
import com.cysario.appcea.domian.model.loyalty.LoyaltyBenefit
import com.cysario.appcea.ui.activity.ceaEvc.model.InfoLoyalty
import com.cysario.appcea.ui.adapter.BenefitsPagerAdapter
import com.cysario.appcea.util.GeneralUtils
import ela.cea.app.common.util.extension.fragment.viewBinding
import java.util.Locale

class UserBenefitsLevelFragment : CAFragment(R.layout.fragment_user_benefits_level) {

    private val binding by viewBinding(FragmentUserBenefitsLevelBinding::bind)
    /**
     * When this is null, the pager stays on page 0 and selectTab does nothing.
     */
    var loyaltData: InfoLoyalty? = null

    /**
     * This maps a category to a tab index: "adora" gives 1 and "ama" gives 2, while "curte", any
     * other text, null and empty all give 0. For example, "AMA" lowercases to "ama" and gives 2.
     */
    private fun checkPosition(position: String?): Int {
        return if (position.isNullOrEmpty()) 0 else when (position.lowercase()) {
            LOVE -> 1
            LOVES -> 2
            else -> 0
        }
    }

    private fun loadView() {
        val jsonFileString = GeneralUtils.jsonFromRaw(context, R.raw.benefits)
        val tListType = object : TypeToken<MutableList<LoyaltyBenefit>>() {}.type
        // Gson builds an ArrayList for this list type, and the ArrayList cast below depends on
        // that.
        val listBenefits: MutableList<LoyaltyBenefit> = Gson().fromJson(jsonFileString, tListType)
        // The adapter is built only while fragmentManager is non-null; the pages themselves use
        // childFragmentManager.
        fragmentManager?.also { supportFragmentManager ->
            val currentCategory = loyaltData?.programData?.category
            BenefitsPagerAdapter(
                fm = childFragmentManager,
                benefitsLoyaltyList = listBenefits as ArrayList<LoyaltyBenefit>,
                level = currentCategory,
                amountLikes = loyaltData?.programData?.quantityPointsCurrentCategory
            ).apply {
                notifyDataSetChanged()
            }.also { adapter ->
                binding.benefitsViewPager.adapter = adapter
                binding.benefitsViewPager.currentItem = 0
                // These page indices follow checkPosition: "curte" gives 0, "adora" 1, "ama" 2,
                // and anything else 0.
                when (currentCategory?.lowercase(Locale.getDefault())) {
                    LIKE -> binding.benefitsViewPager.currentItem = 0
                    LOVES -> binding.benefitsViewPager.currentItem = 2
                    LOVE -> binding.benefitsViewPager.currentItem = 1
                    else -> binding.benefitsViewPager.currentItem = 0
                }
                binding.benefitsViewPager.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun selectTab() {
        loyaltData?.also { loyalty ->
            val atualTab = loyalty.programData.category
            // If the index is past the tab count, getTabAt returns null and nothing is selected.
            // setTabBackground is also called directly because selecting a tab that is already
            // selected, such as the default first tab, fires onTabReselected rather than
            // onTabSelected.
            binding.tabsLevel.getTabAt(checkPosition(atualTab))?.also {
                it.select()
                setTabBackground(it)
            }
        }
    }

    /**
     * Index 1 gets yellow, 2 gets pink and any other index gets blue; deselected tabs are set to
     * gray by the listener in setupView.
     */
    private fun setTabBackground(tab: TabLayout.Tab?) {
        tab?.view?.also {
            val layout = when (tab.position) {
                1 -> R.drawable.shape_rectangle_circular_corner_selected_yellow
                2 -> R.drawable.shape_rectangle_circular_corner_selected_pink
                else -> R.drawable.shape_rectangle_circular_corner_selected_blue
            }
            it.setBackgroundResource(layout)
        }
    }

    private fun setupView() {
        // This keeps up to two pages on each side of the current one alive, so switching between
        // levels does not rebuild them.
        binding.benefitsViewPager.offscreenPageLimit = 2
        val onTabSelectedListener = object : TabLayout.ViewPagerOnTabSelectedListener(binding.benefitsViewPager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The super call moves the pager to the tab's position; the override only adds the
                // background change.
                super.onTabSelected(tab)
                setTabBackground(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                super.onTabUnselected(tab)
                tab?.view?.also {
                    it.setBackgroundResource(R.drawable.shape_rectangle_circular_corner_gray)
                }
            }
        }
        binding.tabsLevel.addOnTabSelectedListener(onTabSelectedListener)
        // Swipes update the selected tab, and the listener above turns tab taps into page changes,
        // so the two stay in step.
        binding.benefitsViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabsLevel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the tabs are selected: select() fires the listener added
        // in setupView, which moves the pager.
        loadView()
        setupView()
        selectTab()
    }

    fun setLoyaltyModel(loyaltyModel: InfoLoyalty?) {
        this.loyaltData = loyaltyModel
    }

    companion object {
        private const val LIKE = "curte"
        private const val LOVE = "adora"
        private const val LOVES = "ama"
    }
}
