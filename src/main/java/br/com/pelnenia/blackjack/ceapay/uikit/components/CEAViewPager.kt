/*
 * Pairs a tab strip with a ViewPager2 of fragment pages. setupWith must be called before selectTab
 * has any tabs to select. It sets the pager adapter from the ViewPagerItem list and attaches a
 * TabLayoutMediator that labels each tab with its item's title.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import br.com.pelnenia.blackjack.ceapay.databinding.CeaViewPagerBinding
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.TWO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import com.google.android.material.tabs.TabLayoutMediator

class CEAViewPager : LinearLayout {
    private var fragmentsAdapter: CEAViewPagerAdapter? = null

    private val binding =
        CeaViewPagerBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    fun selectTab(index: Int) {
        binding.tlTitles.run {
            // Only the upper bound is checked: with two tabs, selectTab(2) returns without
            // changing the selection.
            if (index >= tabCount) {
                return
            }
            selectTab(getTabAt(index))
        }
    }

    fun setupWith(
        fa: FragmentActivity,
        items: List<ViewPagerItem>,
    ) {
        binding.run {
            fragmentsAdapter =
                CEAViewPagerAdapter(fa, items).also {
                    // The adapter is set before the mediator attaches, because
                    // TabLayoutMediator.attach throws when the ViewPager2 has no adapter.
                    vpFragments.adapter = it
                }

            TabLayoutMediator(
                tlTitles,
                vpFragments,
            ) { tab, position ->
                tab.text = items[position].title
                tab.toString()
            }.attach()
        }
    }

    companion object {
        /**
         * Tab index constants for use with selectTab.
         */
        val TAB_FIRST = Int.ZERO
        val TAB_SECOND = Int.ONE
        val TAB_THIRD = Int.TWO
    }
}
