/*
 * Supplies ViewPager2 with one page per ViewPagerItem, building each page's fragment by calling
 * that item's fragment() when the pager requests that position.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CEAViewPagerAdapter(
    fa: FragmentActivity,
    var items: List<ViewPagerItem>,
) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position].fragment()
}
