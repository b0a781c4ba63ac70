/*
 * Shows two labels, a value, an alert label, a left icon, and an optional eye toggle and
 * separator, each bound to a view through a property delegate. XML attributes set the labels, icon
 * and visibility flags once, at construction. Colors and the value are set only from code. The eye
 * toggle keeps its own checked state, swaps its drawable on each click and then reports the new
 * state.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaLabelValueIconBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEALabelValueIcon : ConstraintLayout {
    constructor(context: Context) : super(context)

    /**
     * Constructor bodies run after all property initializers, so initView sees the binding and
     * delegates even though they are declared below. The context-only constructor reads no
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView(attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView(attrs) }

    private var binding = CeaLabelValueIconBinding.inflate(LayoutInflater.from(context), this, true)

    var firstLabel: String? by TextViewDelegate(binding.tvFirstLabel)

    var secondLabel: String? by TextViewDelegate(binding.tvSecondLabel)

    var value: String? by TextViewDelegate(binding.tvValue)

    var valueColor: Int? by TextViewColorDelegate(binding.tvValue)

    var alertLabel: String? by TextViewDelegate(binding.tvAlertLabel)

    var alertLabelColor: Int? by TextViewColorDelegate(binding.tvAlertLabel)

    var leftIcon: Drawable? by ImageViewDelegate(binding.ivLeftIcon)

    var eyeIcon: Drawable? by ImageViewDelegate(binding.ivEye)

    var showEye: Boolean by ViewVisibilityDelegate(binding.ivEye)

    var showSeparator: Boolean by ViewVisibilityDelegate(binding.vSeparator)

    /**
     * Starts true, so the first eye click reports false and shows ic_view_off.
     */
    private var isChecked = true

    private fun initView(attrs: AttributeSet?) {
        // Absent attributes give null strings and drawables, and showEye and showSeparator default
        // to false.
        context.getStyledAttributes(attrs, R.styleable.CEALabelValueIcon) { attributes ->
            firstLabel = attributes.getString(R.styleable.CEALabelValueIcon_firstLabel)
            secondLabel = attributes.getString(R.styleable.CEALabelValueIcon_secondLabel)
            alertLabel = attributes.getString(R.styleable.CEALabelValueIcon_alertLabel)
            leftIcon = attributes.getDrawable(R.styleable.CEALabelValueIcon_leftIcon)
            showEye = attributes.getBoolean(R.styleable.CEALabelValueIcon_showEye, false)
            showSeparator = attributes.getBoolean(R.styleable.CEALabelValueIcon_showSeparator, false)
        }
    }

    fun onEyeClick(listener: (Boolean) -> Unit) {
        binding.ivEye.setOnClickListener {
            isChecked = !isChecked
            // initView never sets eyeIcon, so until the first click the eye keeps whatever
            // drawable the view already holds.
            eyeIcon = context.getDrawableCompat(if (isChecked) R.drawable.ic_view_on else R.drawable.ic_view_off)
            listener(isChecked)
        }
    }

    companion object {
        private const val NONE = -1
    }
}
