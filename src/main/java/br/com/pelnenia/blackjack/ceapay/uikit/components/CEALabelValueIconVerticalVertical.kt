/*
 * Shows two label-and-value rows with prefixes, a top icon, an eye toggle, a separator and a
 * minimum-payment row, all inside one ConstraintLayout. Each public property is backed by a
 * delegate bound to one child view of the inflated binding, so assigning a property updates that
 * view. XML attributes are applied only when a constructor receives an AttributeSet. Eye clicks
 * flip private state, swap the icon and report the new state to a caller-supplied listener.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaLabelValueIconVerticalBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEALabelValueIconVerticalVertical : ConstraintLayout {

    /**
     * Inflated and attached to this view during property initialization, so it exists before the
     * delegates below capture its child views.
     */
    private var binding: CeaLabelValueIconVerticalBinding =
        CeaLabelValueIconVerticalBinding.inflate(LayoutInflater.from(context), this, true)

    var firstLabel: String? by TextViewDelegate(binding.tvFirstLabel)
    var firstLabelColor: Int? by TextViewColorDelegate(binding.tvFirstLabel)
    var firstValueColor: Int? by TextViewColorDelegate(binding.tvFirstValue)
    var firstValuePrefixColor: Int? by TextViewColorDelegate(binding.tvFirstValuePrefix)
    var secondLabel: String? by TextViewDelegate(binding.tvSecondLabel)
    var firstValue: String? by TextViewDelegate(binding.tvFirstValue)
    var secondValue: String? by TextViewDelegate(binding.tvSecondValue)
    var minimumPaymentValue: String? by TextViewDelegate(binding.tvMinimumPaymentValue)
    var firstValuePrefix: String? by TextViewDelegate(binding.tvFirstValuePrefix)
    var secondValuePrefix: String? by TextViewDelegate(binding.tvSecondValuePrefix)
    var topIcon: Drawable? by ImageViewDelegate(binding.ivTopIcon)
    var eyeIcon: Drawable? by ImageViewDelegate(binding.ivEye)
    var showEye: Boolean by ViewVisibilityDelegate(binding.ivEye)
    var showSeparator: Boolean by ViewVisibilityDelegate(binding.vSeparator)

    private var showMinimumPaymentLabel: Boolean by ViewVisibilityDelegate(binding.tvMinimumPaymentPrefix)
    private var showMinimumPaymentValue: Boolean by ViewVisibilityDelegate(binding.tvMinimumPaymentValue)

    /**
     * Keeps the prefix and value views of the minimum-payment row visible or hidden together. The
     * initial true is not pushed to either view until this property is first assigned.
     */
    var showMinimumPayment: Boolean = true
        set(value) {
            showMinimumPaymentLabel = value
            showMinimumPaymentValue = value
            field = value
        }

    /**
     * Starts true, so the first eye click turns it false, shows ic_view_on and passes false to the
     * listener.
     */
    private var isChecked: Boolean = true

    constructor(context: Context) : super(context)

    /**
     * Only the constructors that take attributes call initView, so the context-only constructor
     * keeps the layout's own defaults.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEALabelValueIconVertical) {
            firstLabel = getString(R.styleable.CEALabelValueIconVertical_firstLabelVerical)
            secondLabel = getString(R.styleable.CEALabelValueIconVertical_secondLabelVerical)
            firstValue = getString(R.styleable.CEALabelValueIconVertical_value)
            firstValuePrefix = getString(R.styleable.CEALabelValueIconVertical_valuePrefix)
            secondValue = getString(R.styleable.CEALabelValueIconVertical_secondValueText)
            secondValuePrefix = getString(R.styleable.CEALabelValueIconVertical_secondValuePrefix)
            topIcon = getDrawable(R.styleable.CEALabelValueIconVertical_topIcon)
            showEye = getBoolean(R.styleable.CEALabelValueIconVertical_showEyeVerical, false)
            // A statusMode of MODE_RED (0) picks ceapay_pink. Any other value picks dark,
            // including an absent attribute, which falls back to MODE_DEFAULT (1). The value
            // stored is a color resource id, which is handed to the color delegate.
            firstLabelColor =
                if (getInteger(R.styleable.CEALabelValueIconVertical_statusMode, MODE_DEFAULT) == MODE_RED) {
                    R.color.ceapay_pink
                } else {
                    R.color.dark
                }
            showSeparator = getBoolean(R.styleable.CEALabelValueIconVertical_showSeparator, false)
        }
    }

    /**
     * Setting a new click listener replaces the previous one, so only the latest callback is
     * invoked. The icon is updated before the listener runs, so the callback sees the new image
     * already in place.
     */
    fun onEyeClick(listener: (isChecked: Boolean) -> Unit) {
        binding.ivEye.setOnClickListener {
            isChecked = !isChecked
            eyeIcon = context.getDrawableCompat(
                if (isChecked) R.drawable.ic_view_off else R.drawable.ic_view_on
            )
            listener(isChecked)
        }
    }

    companion object {
        private const val NONE = -1
        /**
         * Matches the integer values of the statusMode attribute read in initView.
         */
        const val MODE_RED = 0
        const val MODE_DEFAULT = 1
    }
}
