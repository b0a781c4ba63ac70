/*
 * An item decoration that draws a row of dot page indicators centred under a RecyclerView.
 * getItemOffsets reserves a strip at the bottom of each item. onDrawOver draws one inactive dot
 * per adapter item in that strip. It then draws a single active dot that slides between dots as
 * the first visible item scrolls. Both draw helpers share one Paint, so each sets its colour
 * before drawing.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.TWO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat

class PageIndicator(
    context: Context,
    @ColorRes colorActive: Int = R.color.secondary_light,
    @ColorRes colorInactive: Int = R.color.neutral_light,
) : RecyclerView.ItemDecoration() {

    private val colorActive = context.getColorCompat(colorActive)
    private val colorInactive = context.getColorCompat(colorInactive)

    /**
     * Sizes are dp converted with the system display density, not the context's. At density 2 the
     * dots are 8 px wide with 16 px gaps, and the strip is 48 px tall.
     */
    private val indicatorHeight =
        (24 * Resources.getSystem().displayMetrics.density).toInt()
    private val indicatorStrokeWidth = 4 * Resources.getSystem().displayMetrics.density
    private val indicatorItemLength = (4 * Resources.getSystem().displayMetrics.density).toInt()
    private val indicatorItemPadding = (8 * Resources.getSystem().displayMetrics.density).toInt()

    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint()

    init {
        paint.apply {
            strokeWidth = indicatorStrokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    private fun drawHighlights(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int,
        progress: Float,
    ) {
        paint.color = colorActive

        val itemWidth = indicatorItemLength + indicatorItemPadding

        // With no scroll progress, the active dot sits exactly on its page's dot.
        if (progress == Float.ZERO) {
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            c.drawCircle(
                highlightStart,
                indicatorPosY,
                indicatorItemLength / Float.TWO,
                paint
            )
        } else {
            // Example at density 2: itemWidth is 24. With start x 512, position 0 and progress
            // 0.5, the centre is 512 + 0 + 4 + 8 = 524, halfway to the next dot at 536.
            val highlightStart =
                indicatorStartX +
                    itemWidth * highlightPosition +
                    progress * indicatorItemLength +
                    progress * indicatorItemPadding
            c.drawCircle(
                highlightStart,
                indicatorPosY,
                indicatorItemLength / Float.TWO,
                paint
            )
        }
    }

    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int,
    ) {
        paint.color = colorInactive
        val itemWidth = indicatorItemLength + indicatorItemPadding
        var start = indicatorStartX
        // Each dot is centred one item width after the previous one, and the first is centred at
        // indicatorStartX.
        for (i in Int.ZERO until itemCount) {
            c.drawCircle(start, indicatorPosY, indicatorItemLength / Float.TWO, paint)
            start += itemWidth
        }
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter?.itemCount ?: Int.ZERO
        // A missing or empty adapter, or a single item, draws nothing.
        if (itemCount <= 1) {
            return
        }
        val totalLength = indicatorItemLength * itemCount
        // There is one gap fewer than there are dots. For example, 3 items at density 2 give 24 px
        // of dots and 32 px of gaps, 56 px in total.
        val paddingBetweenItems = Int.ZERO.coerceAtLeast(itemCount - Int.ONE) * indicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        // In a 1080 px wide list, that 56 px row starts at x 512.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / Float.TWO
        // The dots are centred vertically in the strip reserved by getItemOffsets.
        val indicatorPosY = parent.height - indicatorHeight / Float.TWO
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)
        // The layout manager must be a LinearLayoutManager, because this cast throws otherwise.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        // When no item is visible yet, only the inactive dots are drawn.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }
        var left = Int.ZERO
        var width = Int.ZERO
        val activeChild = layoutManager.findViewByPosition(activePosition)
        if (activeChild != null) {
            left = activeChild.left
            width = activeChild.width
        }
        // Raw progress is the share of the first visible child scrolled off the left edge. For
        // example, left -540 with width 1080 gives 0.5, and the accelerate-decelerate curve maps
        // 0.5 to 0.5 while easing motion near 0 and 1.
        val progress = interpolator.getInterpolation(left * -1 / width.toFloat())
        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Each item gets a bottom offset that makes room for the indicator strip.
        outRect.bottom = indicatorHeight
    }
}
