/*
 * Shows a title and two value texts by inflating its layout into itself, with each text exposed as
 * a property backed by TextViewDelegate on its TextView. The two constructors that take attributes
 * read all three texts from the CEASimpleDescriptiveItem styleable.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaSimpleDescriptiveItemBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

/** Custom view showing a title label and two value labels, optionally configured from XML attributes. */
class CEASimpleDescriptiveItem : ConstraintLayout {

    /**
     * Property initializers run before any secondary constructor body, so the views exist before
     * the delegates below bind to them and before initView assigns through them.
     */
    private var binding: CeaSimpleDescriptiveItemBinding =
        CeaSimpleDescriptiveItemBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? by TextViewDelegate(binding.tvTitle)
    var firstValue: String? by TextViewDelegate(binding.tvFirstLabel)
    var secondValue: String? by TextViewDelegate(binding.tvSecondLabel)

    /**
     * Used when the view is built from code: no attributes are read, so the three properties stay
     * unset until code assigns them.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // Each getString result, null when the attribute is absent, goes through the delegate to
        // its TextView.
        context.getStyledAttributes(attrs, R.styleable.CEASimpleDescriptiveItem) {
            title = getString(R.styleable.CEASimpleDescriptiveItem_title)
            firstValue = getString(R.styleable.CEASimpleDescriptiveItem_firstValue)
            secondValue = getString(R.styleable.CEASimpleDescriptiveItem_secondValue)
        }
    }
}
