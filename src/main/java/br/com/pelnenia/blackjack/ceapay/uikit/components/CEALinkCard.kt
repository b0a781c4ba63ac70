/*
 * Shows a card with a title, a link with an optional trailing drawable, a separator and an
 * embedded list of adaptable items. When the card is inflated with attributes, the two
 * attribute-taking constructors copy the CEALinkCard styleable into the delegated properties.
 * Callers then attach a link handler with onLinkClick and fill the list with setValues.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaLinkCardBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDrawableEndDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

class CEALinkCard : ConstraintLayout {

    /**
     * No attributes are read on this path, so all properties keep the layout's defaults until set
     * in code.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Runs after the binding initializer, because Kotlin runs property initializers before a
        // secondary constructor's body, so the views already exist here.
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    private var binding: CeaLinkCardBinding = CeaLinkCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var title: String? by TextViewDelegate(binding.tvTitle)
    var link: String? by TextViewDelegate(binding.tvLink)
    var linkDrawableEnd: Drawable? by TextViewDrawableEndDelegate(binding.tvLink)
    var showSeparator: Boolean by ViewVisibilityDelegate(binding.vSeparator)

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEALinkCard) {
            title = getString(R.styleable.CEALinkCard_title)
            link = getString(R.styleable.CEALinkCard_link)
            // A missing showSeparator attribute falls back to false.
            showSeparator = getBoolean(R.styleable.CEALinkCard_showSeparator, false)
            linkDrawableEnd = getDrawable(R.styleable.CEALinkCard_linkDrawableEnd)
        }
    }

    /**
     * Each call replaces the previous click listener on the link text.
     */
    fun onLinkClick(listener: () -> Unit) {
        binding.tvLink.setOnClickListener {
            listener.invoke()
        }
    }

    /**
     * Builds a new adapter on every call, with an item click handler that ignores the clicked
     * item. It loads listItems into that adapter, then calls show on the list.
     */
    fun setValues(listItems: List<AdaptableItem>) {
        binding.rvContent.run {
            adapter = CEAGenericAdapter { _: AdaptableItem -> }.apply {
                setItems(items = listItems)
            }
            show()
        }
    }
}
