/*
 * Label/value view with its own layout, exposing title and value through text delegates, with
 * value using the CharSequence variant. Its XML constructors reuse the CEALabelValue styleable and
 * read only title and body, so it shares attribute names with CEALabelValue and ignores
 * extraValue.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaLabelValueBoldBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegateWithCharSequence
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEALabelValueBold : ConstraintLayout {

    private var binding: CeaLabelValueBoldBinding =
        CeaLabelValueBoldBinding.inflate(LayoutInflater.from(context), this, true)

    var title by TextViewDelegate(binding.tvTitle)
    /**
     * Unlike title, this goes through the CharSequence delegate, so a CharSequence can be assigned
     * here rather than only plain text.
     */
    var value by TextViewDelegateWithCharSequence(binding.tvValue)

    /**
     * No attributes are read here; both texts keep the inflated layout's values until they are
     * assigned.
     */
    constructor(context: Context) : super(context)

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEALabelValue) {
            title = getString(R.styleable.CEALabelValue_title)
            value = getString(R.styleable.CEALabelValue_body)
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
