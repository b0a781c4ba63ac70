/*
 * Builds a row view from an inflated layout and exposes its title, subtitle and divider visibility
 * as properties that write straight to the child views through delegates. The two attribute-taking
 * constructors read the styled title and subtitle and turn the divider on. The context-only
 * constructor skips that step.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaInstallmentItemBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEAInstallmentItem : ConstraintLayout {
    /**
     * Although lazy, the binding is inflated during construction, because the delegated properties
     * below read it while initialising. Passing attachToRoot as true adds the layout as a child of
     * this view.
     */
    private val binding by lazy {
        CeaInstallmentItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var title: String? by TextViewDelegate(binding.title)
    var subTitle: String? by TextViewDelegate(binding.subTitle)
    var showDivider: Boolean by ViewVisibilityDelegate(binding.viewDivider)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEAInstallmentItem) {
            with(it) {
                title = it.getString(R.styleable.CEAInstallmentItem_title)
                subTitle = it.getString(R.styleable.CEAInstallmentItem_subtitle)
                showDivider = true
            }
        }
    }

    /**
     * Because the function is infix, callers can write item onItemClicked { }.
     */
    infix fun onItemClicked(listener: (View) -> Unit) {
        binding.root.setOnClickListener(listener)
    }
}
