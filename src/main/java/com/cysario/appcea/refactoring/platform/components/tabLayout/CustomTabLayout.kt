/*
 * Wraps a Material TabLayout, inflated from a layout resource, with a small API for building text
 * tabs, selecting them by title, reporting selection and touches to lambdas, and blocking touches.
 * setTabs rebuilds the tabs and installs a listener that swaps the text style of the selected and
 * unselected tab. setOnSelectionChanged keeps one replaceable callback in selectionListener. The
 * inflation in init must finish before any tab method runs, since those methods read tlTabLayout.
 * isViewClickable is read on every intercepted touch, so setClickEnabled takes effect at once.
 */
package com.cysario.appcea.refactoring.platform.components.tabLayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.platform.extension.MINUS_ONE
import com.cysario.appcea.refactoring.platform.extension.ZERO

class CustomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : ConstraintLayout(context, attrs) {

    /**
     * Assigned only in init() from the inflated layout; because it is lateinit, reading it before
     * then throws.
     */
    private lateinit var tlTabLayout: TabLayout
    private var isViewClickable = true
    /**
     * Kept so the next setOnSelectionChanged call can remove exactly this listener before adding
     * its own.
     */
    private var selectionListener: TabLayout.OnTabSelectedListener? = null

    init {
        init()
    }

    private fun init() {
        inflate(context, R.layout.custom_tab_layout, this)
        tlTabLayout = findViewById(R.id.tlTabLayout)
    }

    /**
     * On selection, collects the views inside the tab whose text matches the tab's title and gives
     * each TextView among them the selected style. Unselection restores the normal style, and
     * reselection does nothing.
     */
    private fun setTextAppearanceListener() {
        tlTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val views = arrayListOf<View>()

                tab.view.findViewsWithText(views, tab.text, View.FIND_VIEWS_WITH_TEXT)

                for (view in views) {
                    if (view is TextView) {
                        TextViewCompat.setTextAppearance(
                            view,
                            R.style.CustomTabTextAppearanceSelected
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val views = arrayListOf<View>()

                tab.view.findViewsWithText(views, tab.text, View.FIND_VIEWS_WITH_TEXT)

                for (view in views) {
                    if (view is TextView) {
                        TextViewCompat.setTextAppearance(
                            view,
                            R.style.CustomTabTextAppearance
                        )
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    /**
     * When clicks are disabled, returning true for every event keeps the touch stream in this
     * view, so the tabs beneath never see presses or swipes; otherwise ConstraintLayout's default
     * decides.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isViewClickable) super.onInterceptTouchEvent(ev) else true
    }

    /**
     * Selects the first tab whose text equals tabTitle and stops there; with no match the
     * selection stays as it was.
     */
    fun selectTab(tabTitle: String) {
        for (index in 0 until tlTabLayout.tabCount) {
            val tab = tlTabLayout.getTabAt(index)
            if (tab?.text == tabTitle) {
                tlTabLayout.selectTab(tab)
                break
            }
        }
    }

    fun setClickEnabled(isClickable: Boolean) {
        this.isViewClickable = isClickable
    }

    fun setOnSelectionChanged(action: (String?) -> Unit) {
        // Only the previously set selection callback is removed; other tab listeners stay.
        selectionListener?.let { tlTabLayout.removeOnTabSelectedListener(it) }

        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The callback gets the tab text as a String, or null for a tab with no text; it
                // is not called on reselection.
                action.invoke(tab.text?.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}

        }
        selectionListener = listener
        tlTabLayout.addOnTabSelectedListener(listener)
    }
    /**
     * Walks the tab views inside the TabLayout's first child and gives each a touch listener that
     * consumes every event. On ACTION_UP only, the listener passes the view's content description
     * to action and then calls performClick. Tabs added after this call get no listener.
     */
    fun setOnToutchEvent(action: (String) -> Unit) {
        var i =0
        var tabView = (tlTabLayout.getChildAt(0) as LinearLayout).getChildAt(i)
        while (i < (tlTabLayout.getChildAt(0) as LinearLayout).childCount){
            tabView.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        action(view.contentDescription.toString())
                        view.performClick()
                    }
                }
                true
            }
            i+=1
            tabView = (tlTabLayout.getChildAt(0) as LinearLayout).getChildAt(i)
        }
    }

    fun setTabs(tabs: List<String>, selected: String? = null) {
        setTextAppearanceListener()
        tlTabLayout.removeAllTabs()

        // Example: tabs [A, B, C] with selected B gives 1; selected null, or X, which indexOf
        // reports as Int.MINUS_ONE, falls back to Int.ZERO.
        val selectedIndex = selected?.let {
            tabs.indexOf(it).takeUnless { position -> position == Int.MINUS_ONE }
        } ?: Int.ZERO

        tabs.forEachIndexed { index, it ->
            val tab = tlTabLayout.newTab().setText(it)
                tlTabLayout.addTab(tab)
                if (index == selectedIndex) {
                        tab.select()
                        // Scroll the tab strip to the selected tab once it has been laid out
                        tlTabLayout.post {
                            tlTabLayout.setScrollPosition(tlTabLayout.selectedTabPosition, 0f, false, true)
                        }
                    }
                }


    }

    fun setupWithViewPager(viewPager: ViewPager, autoRefresh: Boolean = true) {
        tlTabLayout.setupWithViewPager(viewPager, autoRefresh)
    }

    /**
     * One-argument calls resolve to this overload rather than the defaulted one above, since
     * Kotlin prefers a candidate that needs no default argument.
     */
    fun setupWithViewPager(viewPager: ViewPager) {
        tlTabLayout.setupWithViewPager(viewPager)
    }
}
