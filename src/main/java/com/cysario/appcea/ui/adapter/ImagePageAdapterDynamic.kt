/*
 * Pages through image URLs using plain views instead of fragments. When fullView is true, each
 * page inflates the fullscreen layout and Glide loads the URL behind a spinner placeholder. When
 * false, each page is an empty View and nothing is loaded.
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

class ImagePageAdapterDynamic(val context: Context, val images: ArrayList<String>, private val fullView: Boolean ): PagerAdapter(){


	/**
	 * Runs only when fullView is true, the same check instantiateItem already makes before calling
	 * it.
	 */
	private fun glideLoad(imageView : ImageView, position : Int ) {

		// A spinning drawable shown until Glide's load finishes.
		val circularProgress = CircularProgressDrawable(context)
		circularProgress.strokeWidth = 5f
		circularProgress.centerRadius = 30f
		circularProgress.start()

		if (fullView) {
			Glide.with(context)
				.load(images[position])
				.placeholder(circularProgress)
				.into(imageView)
		}

	}

	/**
	 * Pages are identified by the view itself, since instantiateItem returns the view it added.
	 */
	override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

	override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = container.removeView(`object` as View)

	override fun getCount(): Int = images.size

	/**
	 * Returning null means the pager keeps no page state across recreation.
	 */
	override fun saveState() : Parcelable? = null

	override fun instantiateItem(container: ViewGroup, position: Int): Any {

		val inflater = LayoutInflater.from(container.context)
		// Starts as a blank View so the container always receives a page object, even when
		// fullView is false.
		var myImageLayout: View = View(container.context)

		if (fullView) {
			myImageLayout = inflater.inflate(R.layout.layout_fullscreen_image_mission_recycle, container, false)
			val myImage = myImageLayout.findViewById<View>(R.id.imgDisplayMissionRecycle) as ImageView
			glideLoad(myImage, position)
		}
		container.addView(myImageLayout)
		return myImageLayout

	}
}
