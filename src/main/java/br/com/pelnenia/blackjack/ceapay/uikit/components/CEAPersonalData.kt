/*
 * A labelled personal data field with a title text and a content text. Code can set both through
 * the two properties, and the constructors that take attributes fill them from XML when the view
 * is inflated.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaPersonalDataBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEAPersonalData : ConstraintLayout {

    /**
     * Declared above the delegated properties because each delegate is handed a child of this
     * binding when it is created.
     */
    private var binding = CeaPersonalDataBinding
        .inflate(LayoutInflater.from(context), this, true)

    var tvTitle: String? by TextViewDelegate(binding.tvTitle)

    var tvContent: String? by TextViewDelegate(binding.tvContent)

    constructor(context : Context): super(context)

    /**
     * Only the constructors that take attributes call this; an attribute that is not set gives
     * null, which is passed on to the property.
     */
    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEAPersonalData) {
            tvTitle = it.getString(R.styleable.CEAPersonalData_tv_title)
            tvContent = it.getString(R.styleable.CEAPersonalData_tv_content)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

}
