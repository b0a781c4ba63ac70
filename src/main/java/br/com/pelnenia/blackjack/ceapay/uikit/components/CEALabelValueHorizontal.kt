/*
 * Horizontal label/value row whose value can either sit right after the title or be pinned to the
 * parent's end. Assigning shouldExpandRight rewrites the value's constraints in
 * checkHorizontalExpansion and requests a new layout. The XML constructors set it from expandRight
 * (default false), along with title and body from the shared CEALabelValue styleable, while the
 * title's typeface and the value's color are exposed through delegates.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaLabelValueHorizontalBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegateWithCharSequence
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewFontDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEALabelValueHorizontal : ConstraintLayout {

    private var binding = CeaLabelValueHorizontalBinding.inflate(LayoutInflater.from(context), this, true)

    var title by TextViewDelegateWithCharSequence(binding.tvTitle)
    var titleTypeface by TextViewFontDelegate(binding.tvTitle)
    var value by TextViewDelegate(binding.tvValue)
    var valueColor by TextViewColorDelegate(binding.tvValue)
    /**
     * The setter runs on every assignment, even of an unchanged value, so each write re-applies
     * the constraints; the initializer itself does not run it.
     */
    var shouldExpandRight: Boolean = false
        set(value) {
            field = value
            checkHorizontalExpansion()
        }

    constructor(context: Context) : super(context)

    /**
     * With shouldExpandRight false, tvValue's start links to tvTitle's end and its end is
     * unlinked, so it follows the title; with true, its end links to clParent's end and its start
     * is cleared, so it moves to the right edge. In both cases top and bottom follow the title.
     */
    private fun checkHorizontalExpansion() {
        binding.tvValue.layoutParams.apply {
            this as ConstraintLayout.LayoutParams
            val id = binding.tvTitle.id
            topToTop = id
            bottomToBottom = id
            if (shouldExpandRight){
                endToEnd = binding.clParent.id
                startToEnd = NO_ID
            } else {
                endToEnd = NO_ID
                startToEnd = id
            }
        }.also {
            // Reassigning the params and then calling requestLayout makes the view apply the
            // changed constraints.
            binding.tvValue.layoutParams = it
        }
        binding.tvValue.requestLayout()
    }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEALabelValue) {
            title = getString(R.styleable.CEALabelValue_title)
            value = getString(R.styleable.CEALabelValue_body)
            shouldExpandRight = getBoolean(R.styleable.CEALabelValue_expandRight, false)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }
}
