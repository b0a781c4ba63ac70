/*
 * Pages through a list of image URLs, creating one ScreenImagePageFragment per position that shows
 * its URL fit-centered and can be expanded. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * page on screen is resumed.
 */
package com.cysario.appcea.ui.adapter

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import com.cysario.appcea.ui.fragment.ScreenImagePageFragment
import com.cysario.appcea.util.extensions.putEnum

class ImagePageAdapter( activity: FragmentActivity,
                        private val urlImages: List<String>,
                        private val callback: ((String) -> Unit)? = null)
    : FragmentPagerAdapter(activity.supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = urlImages.size

    /**
     * FragmentPagerAdapter calls this only when its fragment manager holds no fragment for the
     * position, so the callback reaches only fragments created here.
     */
    override fun getItem(position: Int): Fragment {

        val fragment = ScreenImagePageFragment().apply {
            arguments =
                Bundle().apply {
                    putString("EXTRA_URL_IMAGE", urlImages[position] )
                    putBoolean("EXTRA_CAN_EXPAND", true )
                    putEnum("EXTRA_IMAGE_SCALE_TYPE", ImageView.ScaleType.FIT_CENTER)
                }
        }

        callback?.let {
            fragment.setupCallback(callback)
        }

        return fragment

    }

}
