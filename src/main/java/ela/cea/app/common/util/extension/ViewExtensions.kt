/*
 * Provides view helpers: visibility shortcuts with optional fades, a background colour fade that
 * re-enables a control, a snapshot of a view as a bitmap, margin setters, and a styled error
 * snackbar. The margin setters reuse the existing margin layout params, or wrap the current width
 * and height in new LinearLayout or RelativeLayout params, and assign them back. enable keeps its
 * state in the view's tag, so any other code that writes the tag changes its behaviour.
 */
package ela.cea.app.common.util.extension

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.snackbar.Snackbar

import ela.cea.app.common.R

/**
 * Fades the background from the disabled colour to white over 500 ms, but only when the tag is
 * exactly Boolean false; a null or any other tag skips the fade. Each frame sets the tag to true,
 * so a later call does nothing.
 */
fun View.enable(context: Context) {
    val colorFade: ValueAnimator =
        ValueAnimator.ofObject(
            ArgbEvaluator(),
            context.getColorCompat(R.color.disabled_element),
            context.getColorCompat(android.R.color.white)
        )
    colorFade.duration = 500
    colorFade.addUpdateListener { animator ->
        this.setBackgroundColor(animator.animatedValue as Int)
        this.tag = true
    }
    if (this.tag == false)
        colorFade.start()
}

fun View.fadeIn() {
    visibility = View.VISIBLE
    // Fades to transparent over 50 ms and then back to opaque over 250 ms, so even a view that is
    // already visible dips before it reappears.
    val a = animate().alpha(0.0f).setDuration(50L)
    a.withEndAction {
        val anim = animate().alpha(1.0f).setDuration(250L)
        anim.start()
    }
}

fun View.fadeInIfNotVisible() {
    // Unlike fadeIn, a view that is already VISIBLE is left as it is.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
        val a = animate().alpha(0.0f).setDuration(50L)
        a.withEndAction {
            val anim = animate().alpha(1.0f).setDuration(250L)
            anim.start()
        }
    }
}

fun View.getBitmap(): Bitmap {
    val screenView = this
    // The view must already be laid out, because createBitmap rejects a zero width or height.
    val bitmap = Bitmap.createBitmap (screenView.width, screenView.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Fills the bitmap with the background drawable, or with white when there is none, so
    // transparent areas are not left clear.
    screenView.background?.draw(canvas)?:canvas.drawColor(Color.WHITE)
    screenView.draw(canvas)

    return bitmap
}

/**
 * Set this view's visibility to [View.GONE]
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Inflate a viewHolder layout with this [ViewGroup] as parent, without attaching it
 */
fun ViewGroup.inflateViewHolder(@LayoutRes layoutResId: Int): View =
    LayoutInflater.from(context).inflate(layoutResId, this, false)

/**
 * Set this view's visibility to [View.VISIBLE] or [View.GONE].
 * @param visible indicates if the view should be shown.
 */
fun View.isVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}


fun LinearLayout.setMargins(left: Int, top: Int, right: Int, bottom: Int): LinearLayout {
    // layoutParams must already be set, or reading its width throws. Margins are in pixels, and
    // assigning the params back requests a new layout.
    val layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)
        ?: LinearLayout.LayoutParams(layoutParams.width, layoutParams.height)
    layoutParams.setMargins(left, top, right, bottom)
    this.layoutParams = layoutParams
    // Returns the layout so calls can be chained.
    return this
}

/**
 * Sets view's visibility to [View.VISIBLE]
 */
fun View.show() {
    visibility = View.VISIBLE
}
/**
 * Show a snackbar containing an error message
 */
fun View.showErrorMessage(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).apply {
        view.setBackgroundColor(ContextCompat.getColor(this.view.context, R.color.snackbar_error))
        // The !! throws if the Material snackbar layout has no snackbar_text view.
        view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.apply {
            setTextColor(Color.WHITE)
            typeface = ResourcesCompat.getFont(this.context, R.font.gt_haptik_medium)
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER_HORIZONTAL
            // Lets long messages wrap onto several lines.
            isSingleLine = false
        }
        show()
    }
}

fun View.showWithAnimation() {
    this.animate().apply {
        // Squashes the view to zero height at once before showing it, so the 200 ms grow starts
        // from flat.
        this.scaleY(0.0f).setDuration(0).start()
    }
    this.show()
    this.animate().apply {
        this.scaleY(1f).setDuration(200).start()
    }
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)
        ?: LinearLayout.LayoutParams(layoutParams.width, layoutParams.height)
    layoutParams.setMargins(left, top, right, bottom)
    this.layoutParams = layoutParams
}
fun Button.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)
        ?: RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height)
    layoutParams.setMargins(left, top, right, bottom)
    this.layoutParams = layoutParams
}
