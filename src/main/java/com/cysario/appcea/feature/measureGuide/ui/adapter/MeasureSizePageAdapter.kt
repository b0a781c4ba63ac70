/*
 * Supplies a ViewPager2 with one MeasureSizeFragment per MeasureRange, so each page shows one
 * range, and the page count equals the list size.
 */
package com.cysario.appcea.feature.measureGuide.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cysario.appcea.feature.measureGuide.ui.fragment.MeasureSizeFragment
import com.cysario.appcea.feature.measureGuide.ui.model.MeasureRange

@Suppress("MagicNumber", "ReturnCount")
class MeasureSizePageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val measureRanges: List<MeasureRange>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = measureRanges.size

    /**
     * Starts from the first range and replaces it whenever position <= i. With 3 ranges, position
     * 1 yields measureRanges[1], while a position of 3 or more keeps the first range. An empty
     * list makes first() throw.
     */
    override fun createFragment(position: Int): Fragment {
        var initializeFragment = MeasureSizeFragment.newInstance(measureRanges.first())
        for (i in measureRanges.indices) {
            if (position <= i) {
                initializeFragment = MeasureSizeFragment.newInstance(measureRanges[position])
            }
        }
        return initializeFragment
    }
}
