/*
 * Drives a MotionLayout transition from the scroll offset of its parent AppBarLayout. Once
 * attached, it registers itself as that layout's offset listener and maps each offset to
 * transition progress.
 */
package com.cysario.appcea.util.animation

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

class CollapsibleToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0): MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.let {
            it.addOnOffsetChangedListener(this)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // verticalOffset runs from 0 down to minus the scroll range, so an offset of -150 with a
        // range of 300 gives progress 0.5.
        progress = -verticalOffset / (appBarLayout?.totalScrollRange?.toFloat() as Float)
    }
}
