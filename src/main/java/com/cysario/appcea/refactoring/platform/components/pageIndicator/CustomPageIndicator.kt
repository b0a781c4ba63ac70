/*
 * Draws a horizontal row of small circles, one per item of a RecyclerView, and paints the circle
 * at the selected position in the active colour. attachToRecyclerView takes the count from the
 * adapter once and then moves the selection on scroll events. onMeasure and onDraw use the same
 * radius and spacing, so the measured width fits the drawn dots exactly.
 */
package com.cysario.appcea.refactoring.platform.components.pageIndicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R

/**
 * A row of dots, one per page of the attached list; the dot of the page shown is filled dark.
 */
class CustomPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Sizes are dp scaled by density. At density 2 the radius is 6px and the centres are 20px
     * apart, which leaves 8px gaps between 12px dots.
     */
    private val radius = 3f * density
    private val spacing = 10f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val activeColor = ContextCompat.getColor(context, R.color.card_grafite)
    private val inactiveColor = ContextCompat.getColor(context, R.color.gray)

    var dotCount: Int = 0
        private set
    var selectedPosition: Int = 0
        private set

    fun setDotCount(count: Int) {
        dotCount = count
        // Keeps the selection inside the new range. With a count of 0 the range is 0..0, so the
        // selection resets to 0.
        selectedPosition = selectedPosition.coerceIn(0, maxOf(count - 1, 0))
        requestLayout()
        invalidate()
    }

    fun setSelectedPosition(position: Int) {
        // Positions outside 0 until dotCount are ignored, so a scroll report that comes before the
        // count is set never moves the dot.
        if (position != selectedPosition && position in 0 until dotCount) {
            selectedPosition = position
            invalidate()
        }
    }

    /**
     * Takes the dot count from the list's adapter and follows its scrolling.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // The count is read only here. Later adapter changes need another setDotCount call.
        setDotCount(recyclerView.adapter?.itemCount ?: 0)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Prefers the first fully visible item. While two pages are both partly visible,
                // it falls back to the first one showing at all.
                val position = manager.findFirstCompletelyVisibleItemPosition()
                    .takeIf { it != RecyclerView.NO_POSITION }
                    ?: manager.findFirstVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) setSelectedPosition(position)
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width runs from the left edge of the first dot to the right edge of the last. For 4
        // dots at density 2 that is 3*20 + 12 = 72px, plus padding.
        val width = if (dotCount > 0) (dotCount - 1) * spacing + 2 * radius else 0f
        setMeasuredDimension(
            resolveSize(width.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = paddingTop + radius
        for (i in 0 until dotCount) {
            paint.color = if (i == selectedPosition) activeColor else inactiveColor
            // Each centre sits radius in from the left padding, then moves spacing further per
            // dot, matching the width measured above.
            canvas.drawCircle(paddingLeft + radius + i * spacing, cy, radius, paint)
        }
    }
}
