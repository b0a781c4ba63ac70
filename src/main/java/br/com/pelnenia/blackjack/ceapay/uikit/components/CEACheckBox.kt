/*
 * Wraps an inflated checkbox layout in a view that exposes its text, its checked state and its
 * change events. The binding is created in a property initializer, so it exists before the
 * delegates that are built on binding.checkbox and before any constructor body runs. Changes reach
 * the outside through the CheckedListener held in listener.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaCheckboxBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.CheckBoxDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.CheckBoxTextDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEACheckBox : ConstraintLayout {

    /**
     * Must stay above the delegated properties, because initializers run in declaration order and
     * those properties read binding.
     */
    private var binding = CeaCheckboxBinding.inflate(LayoutInflater.from(context), this, true)

    var text by CheckBoxTextDelegate(binding.checkbox)
    var listener: CheckedListener? = null
    /**
     * Reads and sets the box itself, so a tap on it shows here too.
     */
    var isChecked: Boolean
        get() = binding.checkbox.isChecked
        set(value) {
            binding.checkbox.isChecked = value
        }

    /**
     * The lambda reads listener at each event, so the listener can be set after construction; with
     * no listener the event is dropped.
     */
    var onCheckedChangeListener by CheckBoxDelegate(binding.checkbox) { listener?.onCheckedChanged(it) }

    /**
     * Without attributes, the text and checked state keep the values from the layout.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) { initView(attrs) }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEACheckBox) {
            // A missing text attribute falls back to String.EMPTY.
            text = getText(R.styleable.CEACheckBox_text) ?: String.EMPTY
            isChecked = getBoolean(R.styleable.CEACheckBox_isChecked, false)
        }
    }

    fun interface CheckedListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
