/*
 * A ViewPager page adapter over a list of integer image resources, where each page object is the
 * page view itself, so isViewFromObject compares by identity and destroyItem can cast it back to
 * remove it. instantiateItem inflates the fullscreen layout and starts a Glide load only when
 * fullView is true. Otherwise every page is an empty View.
 */
package com.cysario.appcea.ui.adapter

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.cysario.appcea.R

class ImagePageAdapterMissionRecycle(
    val context: Context,
    val images: List<Int>,
    private val fullView: Boolean,
) : PagerAdapter() {

    private fun glideLoad(imageView: ImageView, position: Int) {
        // The spinner is started before the load so it is already animating while it serves as the
        // placeholder, until Glide swaps in the loaded image.
        val circularProgressDrawable = CircularProgressDrawable(context).apply {
            strokeWidth = 5f
            centerRadius = 30f
            start()
        }

        if (fullView) {
            Glide.with(context)
                .load(images[position])
                .placeholder(circularProgressDrawable)
                .into(imageView)
        }
    }

    /**
     * The object removed here is the same view that instantiateItem added and returned.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

    override fun getCount(): Int = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View
        if (fullView){
            view = LayoutInflater.from(container.context).inflate(R.layout.layout_fullscreen_image_mission_recycle,container, false)
            glideLoad(view.findViewById(R.id.imgDisplayMissionRecycle),position)
        }
        else{
            // Without fullView the pager still has getCount pages, but each one is a blank View
            // with no layout and no image.
            view = View(container.context)
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * Returning null means the adapter keeps no state of its own when the pager saves and
     * restores.
     */
    override fun saveState(): Parcelable? {
        return null
    }
}
