/*
 * A custom snackbar body that inflates its own layout and exposes the title, message, action text,
 * action click handler and action visibility as delegated properties, each bound to a view from
 * the inflated binding. As a ContentViewCallback it animates only on entry: the action view scales
 * up along both axes together with an overshoot, and nothing is animated on exit.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.pelnenia.blackjack.ceapay.databinding.SnackbarLayoutBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewClickListenerDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.FIVE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE_HUNDRED
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO

import com.google.android.material.snackbar.ContentViewCallback

class InnerCEASnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = Int.ZERO
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * The `true` flag attaches the inflated views to this layout, and this must run before the
     * delegate fields below, which read views from `binding`.
     */
    private val binding = SnackbarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Keeps children from being clipped at the padding edge, for example while the action view
        // overshoots past its final scale.
        clipToPadding = false
    }

    /**
     * These are declared after `binding` because Kotlin runs property initializers in order.
     */
    private val titleDelegate = TextViewDelegate(binding.tvSnackBarTitle)
    private val valueDelegate = TextViewDelegate(binding.tvSnackBarMessage)
    private val actionTextDelegate = TextViewDelegate(binding.tvSnackBarAction)
    private val actionDelegate = ViewClickListenerDelegate(binding.tvSnackBarAction)
    private val hasActionDelegate = ViewVisibilityDelegate(binding.tvSnackBarAction)

    var title by titleDelegate
    var value by valueDelegate
    var actionText by actionTextDelegate
    var action by actionDelegate
    var hasAction by hasActionDelegate

    /**
     * The `delay` and `duration` arguments are not used. The set's duration is always Int.FIVE
     * times Int.ONE_HUNDRED milliseconds, and both scales start at the same moment.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
        val scaleX = ObjectAnimator.ofFloat(binding.tvSnackBarAction, View.SCALE_X, Int.ZERO.toFloat(), Int.ONE.toFloat())
        val scaleY = ObjectAnimator.ofFloat(binding.tvSnackBarAction, View.SCALE_Y, Int.ZERO.toFloat(), Int.ONE.toFloat())
        val animatorSet = AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            setDuration((Int.FIVE * Int.ONE_HUNDRED).toLong())
            playTogether(scaleX, scaleY)
        }
        animatorSet.start()
    }

    /**
     * Empty, so the content has no exit animation of its own.
     */
    override fun animateContentOut(delay: Int, duration: Int) {}
}
