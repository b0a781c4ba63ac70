package tech.pritafen.eitri.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Pages change only through setCurrentItem, as in reportSelectedItem; returning false from both
 * touch hooks means this pager never handles a drag.
 */
class NonSwipeableViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Intercept touch events to disable swipe
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Disable touch events to prevent swiping
        return false
    }
}
