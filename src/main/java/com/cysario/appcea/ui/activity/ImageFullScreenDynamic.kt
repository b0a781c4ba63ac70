/*
 * Shows a full-screen pager of images taken from the "photos_drawable" extra, a serialized list of
 * strings, starting at the "position" extra. Below the pager, a row of bullet TextViews is rebuilt
 * on every page change so the current page's bullet stands out. pos holds the current page. If the
 * superclass onStop throws, the error is reported through TrackingError.
 */
package com.cysario.appcea.ui.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityFullScreenMissionRecycleBinding
import com.cysario.appcea.ui.adapter.ImagePageAdapterDynamic
import com.cysario.appcea.util.TrackingError

class ImageFullScreenDynamic : CAActivity() {

    private var pos: Int = 0
    /**
     * Stays null when the extras or the key are missing; getListSize then counts it as zero.
     */
    private var drawableImages: ArrayList<String>? = null
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFullScreenMissionRecycleBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val toolbar = binding.toolbarfullscreen
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        title = ""


        val i = intent.extras
        if (i != null) {
            pos = i.getInt("position", 0)
            // The cast is unchecked, and a missing key gives null.
            drawableImages = i.getSerializable("photos_drawable") as java.util.ArrayList<String>?
        }

        // With no list the adapter is null, and the pager shows nothing.
        binding.container.adapter = drawableImages?.let {
            ImagePageAdapterDynamic(this, it, true)
        }

        binding.container.currentItem = pos
        // Reads currentItem back from the pager instead of pos. ViewPager clamps an out-of-range
        // index to its pages, so the highlighted dot matches a page that exists.
        addBottomDots(binding.container.currentItem)


        binding.container.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps pos in step with the pager and redraws the dots for the newly selected page.
            override fun onPageSelected(position: Int) {
                pos = position
                addBottomDots(pos)
            }
        })
    }

    /**
     * Builds one bullet per image in dotsActiveColor, then recolors the bullet at currentPage. For
     * example, 3 images on page 1 give three bullets with the second in
     * dotsDetailProductActiveColorMissionRecycle. currentPage must lie in 0 until count when count
     * is above zero. The old single-argument Html.fromHtml needs the deprecation suppression.
     */
    @Suppress("DEPRECATION")
    private fun addBottomDots(currentPage: Int) {
        val count: Int = getListSize()
        val dots: Array<TextView?> = arrayOfNulls(count)
        // Clears earlier bullets so each redraw replaces the row instead of appending to it.
        if (binding.layoutDots.childCount > 0)
            binding.layoutDots.removeAllViews()
        for (i in 0 until count) {
            dots[i] = TextView(this)
            // The flags overload of fromHtml exists only from API 24; older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dots[i]?.setText(Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY))
            } else {
                dots[i]?.setText(Html.fromHtml("&#8226;"))
            }
            dots[i]?.setTextSize(25f)
            dots[i]?.setTextColor(ContextCompat.getColor(this, R.color.dotsActiveColor))
            binding.layoutDots.addView(dots[i])
        }
        // Skips the highlight when there are no images, since the array is empty then.
        if (count != 0)
            dots[currentPage]?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.dotsDetailProductActiveColorMissionRecycle
                )
            )
    }

    /**
     * Returns the image count, or 0 when no list was passed.
     */
    private fun getListSize() = drawableImages?.let { it.size } ?: 0


    /**
     * Returns true without inflating any menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow acts as Back.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // If the superclass onStop throws, the exception goes to TrackingError and super.onStop is
        // called once more. A second throw is not caught here.
        try {
            super.onStop()
        }catch (e:Exception){
            TrackingError.send(e)
            super.onStop()
        }
    }


}
