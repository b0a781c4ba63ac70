/*
 * Gives ViewPager2 one ScreenImagePageFragment per URL, passing the same corner radius and scale
 * type to every page. FragmentStateAdapter creates fragments on demand, so createFragment can run
 * again for a position whose fragment was dropped earlier.
 */
package com.cysario.appcea.ui.adapter

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cysario.appcea.ui.fragment.ScreenImagePageFragment

class ImageViewPager2Adapter(
    activity: FragmentActivity,
    private val urlImages: List<String>,
    private val cardRadius: Float = 0F,
    private val scaleType: ImageView.ScaleType = ScreenImagePageFragment.DEFAULT_SCALE_TYPE,
    private val callback: ((String) -> Unit)? = null
): FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = urlImages.size

    override fun createFragment(position: Int): Fragment {
        return ScreenImagePageFragment.newInstance(
            urlImages[position],
            false,
            cardRadius,
            scaleType
        ).apply {
            // The callback goes onto each newly created fragment. With a null callback the
            // fragment gets none.
            callback?.let { setupCallback(it) }
        }
    }
}
