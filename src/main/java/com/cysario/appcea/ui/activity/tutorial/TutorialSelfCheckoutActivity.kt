/*
 * Runs a five-page self-checkout tutorial in a ViewPager, with previous, next, skip and ok
 * controls. onCreate fills the page layouts, builds the adapter and wires a page-change listener
 * that sets each control's state from the selected position. Each click goes through a companion
 * wrapper that brackets the handler with Callback enter and exit calls, then on to a btn*Click
 * method. Both skip and ok end in launchHomeScreen, which records first access through
 * SessionManager and closes the activity. layouts must be assigned in onCreate before any click or
 * page event reads it.
 */
package com.cysario.appcea.ui.activity.tutorial

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.dynatrace.android.callback.Callback
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityTutorialSelfCheckoutBinding
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.adapter.ViewPagerAdapter
import com.cysario.appcea.util.SessionManager
import kotlin.LazyThreadSafetyMode

class TutorialSelfCheckoutActivity : CAActivity() {
    private var viewPagerAdapter: ViewPagerAdapter? = null
    private lateinit var layouts: IntArray
    /**
     * LazyThreadSafetyMode.NONE skips locking. The first access is setContentView in onCreate, and
     * later reads come from UI callbacks.
     */
    private val binding: ActivityTutorialSelfCheckoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTutorialSelfCheckoutBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Returns the pager's current index shifted by offset. The result is not clamped, so callers
     * must check it against 0 and layouts.size.
     */
    private fun getItem(offset: Int): Int {
        return binding.viewPager.currentItem + offset
    }

    /**
     * Sets the first-access flag before finishing, so the flag is stored even though the activity
     * closes right away.
     */
    private fun launchHomeScreen() {
        SessionManager.getInstance(this).setFirstAccessSelfCheckout()
        finish()
    }

    fun btnNextClick(v: View) {
        // Example: on page 3 of indices 0..4, 3+1=4 is less than 5, so the pager moves to 4. On
        // page 4, 5 is not less than 5, so nothing happens.
        val current = getItem(1)
        if (current < layouts.size) {
            binding.viewPager.currentItem = current
        }
    }

    fun btnPreviousClick(v: View) {
        // Example: on index 2 the pager moves to 1. On index 0 the check fails, so it stays at the
        // first page.
        val current = getItem(0)
        if (current > 0) {
            binding.viewPager.currentItem = current - 1
        }
    }

    fun btnSkipClick(v: View) {
        launchHomeScreen()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Sets the first-page state up front, matching the position 0 branch of the listener
        // below.
        binding.imgBtnPrevious.setEnabled(false)
        // The size of this array sets the page count and the last index (4) that the listener and
        // btnNextClick compare against.
        layouts = intArrayOf(
            R.layout.fragment_onbording_sc_0,
            R.layout.fragment_onbording_sc_1,
            R.layout.fragment_onbording_sc_2,
            R.layout.fragment_onbording_sc_3,
            R.layout.fragment_onbording_sc_4
        )
        firebaseAnalytics.logEvent("tutorial_begin", null)
        // The three branches set the controls for the last page, the first page and the middle
        // pages. On the last page, next is hidden and ok is shown in its place.
        val viewPagerPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                Callback.onPageSelected_enter(position)
                // The try/finally makes onPageSelected_exit run even if updating a view throws.
                try {
                    if (position == layouts.size - 1) {
                        binding.imgBtnPrevious.setEnabled(true)
                        binding.imgBtnNext.visibility = View.GONE
                        binding.btnOk.visibility = View.VISIBLE
                        binding.btnSkip
                            .setTextColor(ContextCompat.getColor(applicationContext, R.color.darkblue))
                        firebaseAnalytics.logEvent("tutorial_complete", null)
                    } else if (position == 0) {
                        binding.imgBtnPrevious.setEnabled(false)
                        binding.imgBtnNext.visibility = View.VISIBLE
                        binding.btnOk.visibility = View.GONE
                        binding.btnSkip
                            .setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                    } else {
                        binding.imgBtnPrevious.setEnabled(true)
                        binding.imgBtnNext.visibility = View.VISIBLE
                        binding.btnOk.visibility = View.GONE
                        binding.btnSkip
                            .setTextColor(ContextCompat.getColor(applicationContext, R.color.darkblue))
                    }
                } finally {
                    Callback.onPageSelected_exit()
                }
            }

            // These interface members must be implemented but have no work to do here.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        }
        viewPagerAdapter = ViewPagerAdapter(layouts, applicationContext)
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.addOnPageChangeListener(viewPagerPageChangeListener)
        // The lambdas pass this activity to the static wrappers, which need it to reach the
        // instance handlers.
        binding.btnOk.setOnClickListener { view -> onOkClick(this, view) }
        binding.btnSkip.setOnClickListener { view -> onSkipClick(this, view) }
        binding.imgBtnNext.setOnClickListener { view -> onNextClick(this, view) }
        binding.imgBtnPrevious.setOnClickListener { view -> onPreviousClick(this, view) }
    }

    /**
     * Every wrapper calls Callback.onClick_enter, runs one handler in try, and calls onClick_exit
     * in finally, so enter and exit stay paired.
     */
    companion object {
        @JvmStatic
        fun onPreviousClick(activity: TutorialSelfCheckoutActivity, view: View) {
            Callback.onClick_enter(view)
            try {
                activity.btnPreviousClick(view)
            } finally {
                Callback.onClick_exit()
            }
        }

        @JvmStatic
        fun onNextClick(activity: TutorialSelfCheckoutActivity, view: View) {
            Callback.onClick_enter(view)
            try {
                activity.btnNextClick(view)
            } finally {
                Callback.onClick_exit()
            }
        }

        @JvmStatic
        fun onOkClick(activity: TutorialSelfCheckoutActivity, view: View) {
            Callback.onClick_enter(view)
            try {
                activity.btnSkipClick(view)
            } finally {
                Callback.onClick_exit()
            }
        }

        @JvmStatic
        fun onSkipClick(activity: TutorialSelfCheckoutActivity, view: View) {
            Callback.onClick_enter(view)
            try {
                activity.btnSkipClick(view)
            } finally {
                Callback.onClick_exit()
            }
        }
    }
}
