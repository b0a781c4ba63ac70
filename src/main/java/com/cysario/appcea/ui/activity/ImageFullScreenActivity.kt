/*
 * Shows a full-screen image gallery. Callers build the launch intent with createIntent, which
 * packs the start index and the image URL list as extras. onCreate sets up the toolbar first and
 * then reads those extras into a pager with dot indicators. The up arrow acts as Back.
 */
package com.cysario.appcea.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityFullScreenBinding
import com.cysario.appcea.ui.adapter.ImagePageAdapter

class ImageFullScreenActivity : AppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFullScreenBinding.inflate(layoutInflater) }
    /**
     * Replaced by the list from the extras, or by an empty list when that extra is absent.
     */
    private var imagesUrl: MutableList<String> = mutableListOf()
    private var currentPosition: Int = 0

    companion object {
        const val EXTRA_POSITION = "position"
        const val EXTRA_IMAGES = "images"

        /**
         * Pairs with setupViewPager, which reads back the same two keys.
         */
        fun createIntent(context: Context, selectedPosition: Int, images: List<String>): Intent {
            val intent = Intent(context, ImageFullScreenActivity::class.java)
            intent.putExtra(EXTRA_POSITION, selectedPosition)
            // The list is wrapped in an ArrayList because putStringArrayListExtra accepts only
            // that type.
            intent.putStringArrayListExtra(EXTRA_IMAGES, ArrayList(images))
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        setupViewPager()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarfullscreen)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title is blanked so the toolbar shows only the tinted back arrow.
        title = ""
        // Hides the status bar so the images use the whole screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val backgroundOnboarding = ContextCompat.getDrawable(this, R.drawable.btn_back_onboarding)
        // The back drawable is tinted with textGrayLight using SRC_ATOP, which keeps its shape and
        // replaces its color.
        backgroundOnboarding?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(this, R.color.textGrayLight),
            BlendModeCompat.SRC_ATOP
        )
        supportActionBar?.setHomeAsUpIndicator(backgroundOnboarding)
    }

    private fun setupViewPager() {
        val extras = intent.extras
        // Without extras no adapter is set and the pager stays empty.
        extras?.let {
            currentPosition = it.getInt(EXTRA_POSITION, 0)
            imagesUrl = it.getStringArrayList(EXTRA_IMAGES) ?: mutableListOf()
            binding.viewPager.adapter = ImagePageAdapter(this, imagesUrl)
            // Links the dot tabs to the pager after the adapter is set, so there is one dot per
            // image.
            binding.tabLayoutDot.setupWithViewPager(binding.viewPager)
            // Set after the adapter so the index refers to its pages.
            binding.viewPager.currentItem = currentPosition
        }
    }

    /**
     * Returns true without inflating a menu, so the toolbar shows no action items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
}
