/*
 * Shows a title, a label and a value with an optional separator, each exposed as a property whose
 * delegate is bound to one view of the inflated layout. Setting a property from code goes through
 * its delegate to the matching view. When the view is inflated from XML, the two- and
 * three-argument constructors read the title, value, label and showSeparator attributes once. The
 * one-argument constructor reads no attributes.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaTitleLabelValueBoldBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEATitleLabelValueBold : ConstraintLayout {

    /**
     * Inflated during property initialization, before any constructor body runs, so the delegates
     * below can take its views and initView can write through them.
     */
    private var binding = CeaTitleLabelValueBoldBinding.inflate(LayoutInflater.from(context), this, true)
    var title by TextViewDelegate(binding.tvTitle)
    var value by TextViewDelegate(binding.tvValue)
    var valueColor by TextViewColorDelegate(binding.tvValue)
    var label by TextViewDelegate(binding.tvLabel)
    var showSeparator by ViewVisibilityDelegate(binding.vSeparator)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEATitleLabelValueBold) {
            title = it.getString(R.styleable.CEATitleLabelValueBold_title)
            value = it.getString(R.styleable.CEATitleLabelValueBold_value)
            label = it.getString(R.styleable.CEATitleLabelValueBold_label)
            // showSeparator is false when the attribute is absent.
            showSeparator = it.getBoolean(R.styleable.CEATitleLabelValueBold_showSeparator, false)
        }
    }
}
