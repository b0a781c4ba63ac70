/*
 * Shows labels, values and a horizontal fill bar inside an inflated layout, with each text, icon
 * and visibility property passed straight to its bound view through a delegate. Censoring swaps
 * the three amount texts for a hidden-value string and keeps the real texts in the old* fields so
 * they can be restored. The content and error views are shown one at a time, and setProgress waits
 * for the bar to be measured before it animates the fill width.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaCustomProgressBarBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.animateWidth
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDimensionInDp
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import kotlin.math.roundToInt

class CEACustomProgressBar : ConstraintLayout {

    /**
     * The real texts are saved only when censoring turns from off to on, so setting true twice
     * never overwrites them with the hidden string. Turning it off restores the texts from the
     * last save, so any text assigned while censored is replaced.
     */
    var areValuesCensored: Boolean = false
        set(value) {
            val wasCensored = field
            field = value
            if (value && !wasCensored) saveValues()
            firstValue = if (areValuesCensored) censor(firstValue) else oldFirstValue
            secondValue = if (areValuesCensored) censor(secondValue) else oldSecondValue
            totalLimitValue = if (areValuesCensored) censor(totalLimitValue) else oldTotalLimitValue
        }

    /**
     * These hold the uncensored texts and are filled only by saveValues.
     */
    var oldFirstValue: String? = null
    var oldSecondValue: String? = null
    var oldTotalLimitValue: String? = null

    /**
     * This must be declared above the delegated properties, because each delegate reads a bound
     * view while the object is being built.
     */
    internal var binding: CeaCustomProgressBarBinding =
        CeaCustomProgressBarBinding.inflate(LayoutInflater.from(context), this, true)

    var label: String? by TextViewDelegate(binding.tvLabel)
    var subLabel: String? by TextViewDelegate(binding.tvSubLabel)
    var firstValue: String? by TextViewDelegate(binding.tvFirstValue)
    var secondValue: String? by TextViewDelegate(binding.tvSecondValue)
    var firstReferenceValue: String? by TextViewDelegate(binding.tvFirstReferenceValue)
    var secondReferenceValue: String? by TextViewDelegate(binding.tvSecondReferenceValue)
    var totalLimitValue: String? by TextViewDelegate(binding.tvTotalLimitValue)
    var totalLimitLabel: String? by TextViewDelegate(binding.tvTotalLimitLabel)
    var topIcon: Drawable? by ImageViewDelegate(binding.pbIcon)
    var showDivider: Boolean by ViewVisibilityDelegate(binding.vDivider)
    var contentVisibility: Boolean by ViewVisibilityDelegate(binding.contentGroup)
        private set
    var errorVisibility: Boolean by ViewVisibilityDelegate(binding.vError)
        private set
    var containerIsVisible: Boolean by ViewVisibilityDelegate(binding.clContainer)
        private set

    /**
     * A null value stays null so empty slots stay empty, and any non-null value becomes the
     * hidden-value string.
     */
    private fun censor(value: String?): String? = if (value == null) null else context.getString(R.string.hidden_value)

    /**
     * No XML attributes are read here, so the old* fields stay null until censoring is first
     * turned on.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {

        context.getStyledAttributes(attrs, R.styleable.CEACustomProgressBar) {
            label = getString(R.styleable.CEACustomProgressBar_label)
            subLabel = getString(R.styleable.CEACustomProgressBar_subLabel)
            firstValue = getString(R.styleable.CEACustomProgressBar_firstValue)
            secondValue = getString(R.styleable.CEACustomProgressBar_secondValue)
            firstReferenceValue = getString(R.styleable.CEACustomProgressBar_firstReferenceValue)
            secondReferenceValue = getString(R.styleable.CEACustomProgressBar_secondReferenceValue)
            // With orEmpty these two are never null, so censor always masks them.
            totalLimitValue = getString(R.styleable.CEACustomProgressBar_totalLimitValue).orEmpty()
            totalLimitLabel = getString(R.styleable.CEACustomProgressBar_totalLimitLabel).orEmpty()
            topIcon = getDrawable(R.styleable.CEACustomProgressBar_topLimitIcon)
            // Saving after the attributes are read lets uncensoring restore the XML values even if
            // censoring was never turned on.
            saveValues()
        }
    }

    private fun saveValues() {
        oldFirstValue = firstValue
        oldSecondValue = secondValue
        oldTotalLimitValue = totalLimitValue
    }

    /**
     * Shows the container, then shows the content or the error view, whichever matches the state,
     * and resets the error buttons before the error view appears.
     */
    fun changeVisibilityState(isSuccessState: Boolean = true) {
        showAll()
        contentVisibility = isSuccessState
        binding.vError.resetButtons()
        errorVisibility = !isSuccessState
    }

    fun hideAll() {
        containerIsVisible = false
    }

    fun showAll() {
        containerIsVisible = true
    }

    /**
     * The value is a percentage of the bar width. For example, 37.6 rounds to 38, and on a 500 px
     * bar 38 * 500 / 100 gives 190 px. Each call adds its own listener.
     */
    fun setProgress(value: Double, animate: Boolean) {
        val bar: View = binding.clProgress

        // Resize only once the progress container has been measured.
        bar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // If the bar has not been measured yet, the listener stays attached and tries
                // again on the next layout pass.
                if (bar.measuredWidth > 0 && bar.measuredHeight > 0) {
                    // The listener is removed so the resize runs only once for this call.
                    bar.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val width: Int = bar.measuredWidth
                    // Multiplying before dividing keeps small percentages from becoming 0 through
                    // integer division, but the rounding drops the fraction first.
                    val valueInPixelInt: Int = value.roundToInt() * width / ONE_HUNDRED_PERCENT_INT
                    val minValueToResize: Int = bar.resources.displayMetrics.getDimensionInDp(MIN_VALUE_TO_RESIZE)
                    // A width at or below the threshold hides the fill, and a width below it is
                    // raised to the threshold before the animation.
                    val finalVisibility: Int = if (valueInPixelInt <= minValueToResize) View.GONE else View.VISIBLE
                    val resizeValue: Int = if (valueInPixelInt < minValueToResize) minValueToResize else valueInPixelInt

                    binding.vProgress.visibility = finalVisibility
                    binding.vProgress.animateWidth(
                        resizeValue,
                        if (animate) ANIMATION_DURATION else Long.ZERO,
                        AccelerateDecelerateInterpolator()
                    )
                }
            }
        })
    }

    /**
     * Attaches the listener to the first button of the error view.
     */
    fun setupErrorBehavior(shouldShowLoadingAfterClick: Boolean = true, listener: (View) -> Unit) {
        binding.vError.onFirstBtClick(shouldShowLoadingAfterClick, listener)
    }

    companion object {
        /**
         * Used only when animate is true; otherwise the width is applied with a zero duration.
         */
        private const val ANIMATION_DURATION = 1300L
        private const val MIN_VALUE_TO_RESIZE = 0f
        private const val ONE_HUNDRED_PERCENT_INT = 100
    }
}
