/*
 * Shows a full-screen pager of drawable resource ids from the "images_drawable" extra, starting at
 * "position", with a row of bullets that highlights the current page. Unlike the string-based
 * gallery, the first dots are drawn while the extras are read, before the pager has an adapter.
 * Page changes update pos and rebuild the dots.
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
import com.cysario.appcea.databinding.ActivityImageSliderScreenBinding
import com.cysario.appcea.ui.adapter.ImagePageAdapterMissionRecycle

class ImageSliderScreenActivity : CAActivity() {
    /**
     * Resource ids of the images, or null when the extras or the key are missing.
     */
    private var drawableImages: List<Int>? = null
    private var pos: Int = 0
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityImageSliderScreenBinding.inflate(layoutInflater) }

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
            // getIntegerArrayList returns null when the key is absent. The dots then come out
            // empty.
            drawableImages = i.getIntegerArrayList("images_drawable")
            // Dots are drawn with the dot for "position" highlighted.
            addBottomDots(pos)
        }

        // The adapter is set after the first dot row. With no list no adapter is set, and the
        // pager stays blank.
        binding.container.adapter = drawableImages?.let {
            ImagePageAdapterMissionRecycle(this, it, true)
        }
        // The pager clamps this index to its pages, but the first dot row was already drawn from
        // the raw pos.
        binding.container.currentItem = pos

        binding.container.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Stores the selected page and rebuilds the dots so the highlight follows the swipe.
            override fun onPageSelected(position: Int) {
                pos = position
                addBottomDots(pos)
            }
        })

    }

    /**
     * Creates one bullet TextView per image, all in dotsActiveColor, then recolors the bullet at
     * currentPage. For example, 4 images with currentPage 3 give four bullets with only the last
     * in dotsDetailProductActiveColorMissionRecycle. currentPage must be below count whenever
     * count is above zero.
     */
    @Suppress("DEPRECATION")
    private fun addBottomDots(currentPage: Int) {
        val count: Int = getListSize()
        val dots: Array<TextView?> = arrayOfNulls(count)
        val colorsActive: Int

        colorsActive = R.color.dotsActiveColor

        // Removes the previous bullets so each call rebuilds the row rather than adding to it.
        if (binding.layoutDots.childCount > 0)
            binding.layoutDots.removeAllViews()
        for (i in 0 until count) {
            dots[i] = TextView(this)
            // fromHtml with flags is only available from API 24; older devices use the deprecated
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dots[i]?.setText(Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY))
            } else {
                dots[i]?.setText(Html.fromHtml("&#8226;"))
            }
            dots[i]?.setTextSize(25f)
            dots[i]?.setTextColor(ContextCompat.getColor(this, colorsActive))
            binding.layoutDots.addView(dots[i])
        }
        // Without images the array is empty, so no bullet is recolored.
        if (count != 0)
            dots[currentPage]?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.dotsDetailProductActiveColorMissionRecycle
                )
            )
    }

    /**
     * Returns the image count, or 0 when the list is null.
     */
    private fun getListSize() = drawableImages?.let { it.size } ?: 0

    /**
     * Returns true without inflating any menu items.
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


}
