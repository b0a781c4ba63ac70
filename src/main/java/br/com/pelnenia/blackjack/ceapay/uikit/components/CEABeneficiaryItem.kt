/*
 * Compound view that inflates a title, value, label and separator layout into itself and exposes
 * each part as a property backed by a delegate bound to that child view. The XML constructors copy
 * the title, value and label attributes into those properties, while the plain Context constructor
 * leaves them at the layout's defaults.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaBeneficiaryItemBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEABeneficiaryItem : ConstraintLayout {

    //#region Properties
    private var binding = CeaBeneficiaryItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kotlin runs property initializers top to bottom, so binding must be declared above these
     * delegates, which read its child views when they are created.
     */
    var title: String? by TextViewDelegate(binding.tvTitle)
    var value: String? by TextViewDelegate(binding.tvValue)
    var label: String? by TextViewDelegate(binding.tvLabel)
    var showSeparator: Boolean by ViewVisibilityDelegate(binding.vSeparator)
    //#endregion

    //#region Constructors
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }
    //#endregion

    //#region Private methods
    private fun initView(attrs: AttributeSet?) {
        // Kotlin runs property initializers before a secondary constructor body, so binding and
        // the delegates already exist when these assignments reach them.
        context.getStyledAttributes(attrs, R.styleable.CEABeneficiaryItem) {
            title = getString(R.styleable.CEABeneficiaryItem_title)
            value = getString(R.styleable.CEABeneficiaryItem_value)
            label = getString(R.styleable.CEABeneficiaryItem_label)
        }
    }
    //#endregion
}
