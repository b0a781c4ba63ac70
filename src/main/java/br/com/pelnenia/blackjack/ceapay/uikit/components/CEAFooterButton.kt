/*
 * Presents a footer with a title, a value, a period label and an action button. The three texts
 * are delegate-backed properties. Only the title, the period and the button label come from XML,
 * so value must be set in code.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaFooterButtonBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEAFooterButton : ConstraintLayout {
    private var binding: CeaFooterButtonBinding =
        CeaFooterButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? by TextViewDelegate(binding.tvTitle)
    var value: String? by TextViewDelegate(binding.tvValue)
    var valuePeriod: String? by TextViewDelegate(binding.tvValuePeriod)


    constructor(context: Context) : super(context)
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

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEAFooterButton) {
            title = getString(R.styleable.CEAFooterButton_title)
            valuePeriod = getString(R.styleable.CEAFooterButton_valuePeriod)
            // A missing buttonText attribute passes an empty label instead of null.
            binding.btAction.buttonText(getString(R.styleable.CEAFooterButton_buttonText) ?: "")
        }
    }

    /**
     * Wraps the listener so that the clicked view is dropped, and calls onClick without a
     * showLoading argument, so the button's default applies.
     */
    fun onButtonClick(listener: () -> Unit) {
        binding.btAction.onClick {
            listener.invoke()
        }
    }

    /**
     * Passes the status through unchanged, for example CEAButton.ACTIVE as used by
     * CEAEmptyErrorState.
     */
    fun setButtonStatus(status: Int) {
        binding.btAction.setStatus(status)
    }
}
