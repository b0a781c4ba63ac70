/*
 * Shows a title that expands or collapses an HTML-formatted body when tapped, with an optional
 * divider. The title and divider are forwarded to child views through delegates, while htmlBody is
 * converted with getSpannableText before it goes into the body. The XML constructors read title
 * and showDivider from the CEAAccordionView styleable. Then init() collapses the body and installs
 * the click toggle. The context-only constructor skips the attribute reading.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaAccordionViewBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setDrawableEnd
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

class CEAAccordionView : ConstraintLayout {

    private val binding by lazy {
        CeaAccordionViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Creating these delegates reads binding, so the layout is inflated while the view is
     * constructed rather than later.
     */
    var title: String? by TextViewDelegate(binding.title)
    var showDivider: Boolean by ViewVisibilityDelegate(binding.vDivider)
    /**
     * Setting null leaves the body with no text.
     */
    var htmlBody: String? = null
        set(value) {
            binding.body.text = value?.getSpannableText()
            field = value
        }

    /**
     * showItems and hideItems set this flag themselves, so every path through them leaves it
     * matching what is on screen.
     */
    private var isExpanded: Boolean = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(attrs)
    }


    private fun hideItems() {
        isExpanded = false
        binding.body.hide()
        binding.title.setDrawableEnd(R.drawable.ic_arrow_down)
    }

    private fun init() {
        if (isExpanded) showItems() else hideItems()

        binding.title.setOnClickListener { _ ->
            isExpanded = !isExpanded
            if (isExpanded) showItems() else hideItems()
        }
    }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEAAccordionView) {
            title = it.getString(R.styleable.CEAAccordionView_title)
            // Defaults to false when the attribute is absent from the XML.
            showDivider = it.getBoolean(R.styleable.CEAAccordionView_showDivider, false)
        }
        init()
    }

    private fun showItems() {
        isExpanded = true
        binding.body.show()
        binding.title.setDrawableEnd(R.drawable.ic_arrow_up)
    }

}
