/*
 * Compound view that inflates a title, a value and an extra value into itself and exposes them as
 * properties backed by delegates over those text views, plus a color delegate on the value. The
 * XML constructors read title, body and extraValue from the CEALabelValue styleable and assign
 * them through the same properties, so text from XML and text set in code take the same path.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaLabelValueBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEALabelValue : ConstraintLayout {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's children; it is
     * initialized after super() and before any secondary constructor body runs, which is why
     * initView can already use binding.
     */
    private var binding = CeaLabelValueBinding.inflate(LayoutInflater.from(context), this, true)

    var title by TextViewDelegate(binding.tvTitle)
    var value by TextViewDelegate(binding.tvValue)
    var valueColor by TextViewColorDelegate(binding.tvValue)
    var extraValue by TextViewDelegate(binding.tvExtraValue)

    /**
     * Builds without attributes, so initView is never called and the texts stay as the inflated
     * layout has them.
     */
    constructor(context: Context) : super(context)

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEALabelValue) {
            title = getString(R.styleable.CEALabelValue_title)
            value = getString(R.styleable.CEALabelValue_body)
            extraValue = getString(R.styleable.CEALabelValue_extraValue)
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
