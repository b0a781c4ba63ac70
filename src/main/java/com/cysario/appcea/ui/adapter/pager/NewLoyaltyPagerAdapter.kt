/*
 * Supplies the four loyalty pages to a ViewPager2, building the home, missions, emojis or vouchers
 * fragment when the pager asks for a position. The home page takes loyaltyInfo and isOnResume as
 * they are at build time, so later changes reach only pages built afterwards. Each built fragment
 * is also recorded in fragments.
 */
package com.cysario.appcea.ui.adapter.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.ceaEvc.model.InfoLoyalty
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import com.cysario.appcea.ui.fragment.CAFragment
import com.cysario.appcea.ui.fragment.LoyaltyEmojisFragment
import com.cysario.appcea.ui.fragment.LoyaltyMissionsFragment
import com.cysario.appcea.ui.fragment.NewLoyaltyHomeFragment
import com.cysario.appcea.ui.fragment.NewLoyaltyVouchersFragment

class NewLoyaltyPagerAdapter(
    private val fragmentActivity: NewLoyaltyActivity,
    var loyaltyInfo : InfoLoyalty,
    var isOnResume: Boolean
) :
    FragmentStateAdapter(fragmentActivity) {

    companion object {
        const val TAB_HOME = 0
        const val TAB_MISSIONS = 1
        const val TAB_EMOJIS = 2
        const val TAB_VOUCHERS = 3
        const val TABS_QUANTITY = 4
    }

    /**
     * Holds the latest fragment created for each tab, in creation order. Capacity is only an
     * initial size.
     */
    val fragments = LinkedHashSet<CAFragment>(TABS_QUANTITY)
    /**
     * Title resources in tab order, so index i names the page at position i.
     */
    val tabTitleResId: List<Int> by lazy {
        listOf(
            R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3, R.string.tab_text_4
        )
    }

    override fun getItemCount() = TABS_QUANTITY

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            TAB_HOME -> NewLoyaltyHomeFragment.newInstance(loyaltyInfo, isOnResume)
            TAB_MISSIONS -> LoyaltyMissionsFragment.newInstance(true, fragmentActivity)
            TAB_EMOJIS -> LoyaltyEmojisFragment.newInstance(false, fragmentActivity)
            TAB_VOUCHERS -> NewLoyaltyVouchersFragment.newInstance()
            else -> throw IllegalStateException()
        }

        // Removing earlier fragments of the same class keeps at most one entry per class, the
        // newest one.
        fragments.removeAll { it.javaClass == fragment.javaClass }
        fragments.add(fragment)

        return fragment
    }

}
