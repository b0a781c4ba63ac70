/*
 * Links this TabLayout to the ViewPager2 through TabLayoutMediator, giving every tab the same
 * selector icon instead of a text label.
 */
package com.cysario.appcea.ui.util

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cysario.appcea.R

fun TabLayout.transformInIndicatorViewPager(viewPager: ViewPager2) {
    TabLayoutMediator(
        this, viewPager
    ) { tab, _ ->
        tab.setIcon(R.drawable.tab_selector)
    }.attach()
}
